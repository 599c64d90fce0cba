/*
 * Wraps an inflated layout whose LinearLayout root serves as container, with a RecyclerView
 * located by resource id. Construction maps both views, tags the root and invalidates. Afterwards
 * onFieldChange, invalidateAll and executeBindings coordinate only through the mDirtyFlags
 * bitmask, which each reads or writes inside a synchronized block on this binding.
 */
package com.ps.rc.databinding;

import android.view.View;

import com.ps.rc.R;

public class FragmentFileListBindingImpl extends FragmentFileListBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id W0 becomes slot 1 and is cast to RecyclerView.
        sViewsWithIds.put(R.id.W0, 1);
    }

    public FragmentFileListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentFileListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.container.setTag(null);
        setRootTag(root);
        // Leaves flag 0x2 set, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
            // Casts to CommonViewModel; passing another type throws ClassCastException, while null
            // is accepted and empties viewModel.
            setViewModel((com.ps.rc.viewmodel.CommonViewModel) variable);
        }
        else {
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
                // Returns what onChangeViewModel returns; true tells ViewDataBinding a rebind is
                // needed.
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
            // Clears every bit, including 0x1 and 0x2, yet sets nothing on the views, so a rebind
            // only resets the pending state.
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
