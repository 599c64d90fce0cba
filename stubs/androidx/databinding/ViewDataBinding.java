/*
 * Stand-in for the data-binding runtime's ViewDataBinding (the AAR comes only with the Android Gradle
 * toolchain, which this build does not use): the members the app's binding classes call. Views are
 * found by the layout's tags ("layout/..._0", "binding_N") and by the ids the binding lists.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding extends BaseObservable {
    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Runs the binding pass now: these bindings set no view from the model. */
    protected void requestRebind() {
        executeBindings();
    }

    /** Nothing here reads a view's binding back (a framework id as tag key throws on setTag). */
    protected void setRootTag(View view) {
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        map(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void map(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int slot = -1;
        if (tag instanceof String) {
            String s = (String) tag;
            if (s.startsWith("layout/")) slot = Integer.parseInt(s.substring(s.lastIndexOf('_') + 1));
            else if (s.startsWith("binding_")) slot = Integer.parseInt(s.substring(8));
        }
        if (slot < 0 && view.getId() != View.NO_ID && viewsWithIds != null) slot = viewsWithIds.get(view.getId(), -1);
        if (slot >= 0 && slot < bindings.length && bindings[slot] == null) bindings[slot] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) map(group.getChildAt(i), bindings, viewsWithIds);
        }
    }

    public static class IncludedLayouts {
    }
}
