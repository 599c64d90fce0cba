/*
 * Wraps an inflated layout whose LinearLayout root doubles as the container field and whose
 * RecyclerView is found by resource id. A single dirty bitmask, read and written only under the
 * instance lock, records pending work. invalidateAll sets bit 0x2 and a view-model property change
 * sets bit 0x1. executeBindings clears both and updates no view.
 */
package com.ps.rc.databinding;

import android.view.View;

import com.ps.rc.R;

public class FragmentBusinessListBindingImpl extends FragmentBusinessListBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView needs an id lookup, since the root fills slot 0.
        sViewsWithIds.put(R.id.W0, 1);
    }

    public FragmentBusinessListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the single id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentBusinessListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root is the container here, so its layout tag is cleared through that field before
        // setRootTag tags the root with this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Called after the lock is released; executeBindings later takes the same lock to clear
        // the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 1 is the binding variable id of the view model
        if (1 == variableId) {
            setViewModel((com.ps.rc.viewmodel.CommonViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout declares no such
            // variable, and the binding is left unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.ps.rc.viewmodel.CommonViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ps.rc.viewmodel.CommonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ps.rc.viewmodel.CommonViewModel ViewModel, int fieldId) {
        // field id 0 stands for a change of any property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
