/* Stand-in for the data-binding runtime's DataBinderMapper: the build's generated mapper extends it. */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
