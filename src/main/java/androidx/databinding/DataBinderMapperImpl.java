/*
 * Turns a layout resource id into the binding object for an inflated view. getDataBinder compares
 * layoutId with each R.layout constant in turn. On the first equal one, it builds that binding
 * implementation over the given component and view. An id with no match throws instead of
 * returning null.
 */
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
        // Each check is a plain int comparison, and the first equal constant decides the binding
        // class.
        if (layoutId == R.layout.w) return new FragmentMainBindingImpl(component, view);
        if (layoutId == R.layout.fragment_welcome) return new FragmentWelcomeBindingImpl(component, view);
        if (layoutId == R.layout.fragment_home) return new FragmentHomeBindingImpl(component, view);
        if (layoutId == R.layout.fragment_share) return new FragmentShareBindingImpl(component, view);
        if (layoutId == R.layout.j) return new FragmentAgreementWebBindingImpl(component, view);
        if (layoutId == R.layout.fragment_mine) return new FragmentMineBindingImpl(component, view);
        if (layoutId == R.layout.fragment_sample) return new FragmentSampleBindingImpl(component, view);
        if (layoutId == R.layout.fragment_use) return new FragmentUseBindingImpl(component, view);
        if (layoutId == R.layout.fragment_player) return new FragmentPlayerBindingImpl(component, view);
        // Supporting another bound layout means adding one more comparison like these before the
        // throw.
        if (layoutId == R.layout.fragment_rc_white_list) return new FragmentRcWhiteListBindingImpl(component, view);
        if (layoutId == R.layout.fragment_report) return new FragmentReportBindingImpl(component, view);
        if (layoutId == R.layout.fragment_respect) return new FragmentRespectBindingImpl(component, view);
        if (layoutId == R.layout.fragment_license) return new FragmentLicenseBindingImpl(component, view);
        if (layoutId == R.layout.fragment_waring) return new FragmentWaringBindingImpl(component, view);
        if (layoutId == R.layout.fragment_suggest_list) return new FragmentSuggestListBindingImpl(component, view);
        if (layoutId == R.layout.fragment_business_list) return new FragmentBusinessListBindingImpl(component, view);
        // R.layout.v and R.layout.D are compared just like the other layout ids.
        if (layoutId == R.layout.v) return new FragmentLoginBindingImpl(component, view);
        if (layoutId == R.layout.D) return new FragmentRegisterBindingImpl(component, view);
        if (layoutId == R.layout.fragment_forgot) return new FragmentForgotBindingImpl(component, view);
        // The id goes into the message as hex with no prefix: for example, 255 gives "no binding
        // for layout ff".
        throw new IllegalArgumentException("no binding for layout " + Integer.toHexString(layoutId));
    }
}
