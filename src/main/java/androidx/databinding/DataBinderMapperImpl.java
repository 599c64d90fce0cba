package androidx.databinding;

import android.view.View;

/**
 * The app's layout-to-binding table, which the data-binding toolchain would generate: each bound
 * layout id and the binding class made for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == com.ps.rc.R.layout.j) return new com.ps.rc.databinding.FragmentAgreementWebBindingImpl(component, view);
        throw new IllegalArgumentException("no binding for layout " + Integer.toHexString(layoutId));
    }
}
