package androidx.databinding;

import android.view.View;

import com.ps.rc.R;
import com.ps.rc.databinding.*;

/**
 * The app's layout-to-binding table, which the data-binding toolchain would generate: each bound
 * layout id and the binding class made for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.w) return new FragmentMainBindingImpl(component, view);
        if (layoutId == R.layout.fragment_welcome) return new FragmentWelcomeBindingImpl(component, view);
        if (layoutId == R.layout.fragment_home) return new FragmentHomeBindingImpl(component, view);
        if (layoutId == R.layout.fragment_share) return new FragmentShareBindingImpl(component, view);
        if (layoutId == R.layout.j) return new FragmentAgreementWebBindingImpl(component, view);
        if (layoutId == R.layout.v) return new FragmentLoginBindingImpl(component, view);
        if (layoutId == R.layout.D) return new FragmentRegisterBindingImpl(component, view);
        if (layoutId == R.layout.fragment_forgot) return new FragmentForgotBindingImpl(component, view);
        throw new IllegalArgumentException("no binding for layout " + Integer.toHexString(layoutId));
    }
}
