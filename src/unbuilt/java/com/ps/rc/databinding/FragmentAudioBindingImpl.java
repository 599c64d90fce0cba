/*
 * Wraps an inflated layout with twelve views: six Buttons, a RelativeLayout, four LinearLayouts
 * and a SwitchButton. They are passed to the FragmentAudioBinding parent constructor in its
 * parameter order. Slots 2 through 11 come from resource ids, while slots 0 and 1 have no id
 * entry. State is one dirty bitmask under the instance lock, and executeBindings clears it without
 * updating views.
 */
package com.ps.rc.databinding;

import android.view.View;

import com.ps.rc.R;

public class FragmentAudioBindingImpl extends FragmentAudioBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 2 through 11 in listing order, from O0 to 2 up to x1 to 11.
        sViewsWithIds.put(R.id.O0, 2);
        sViewsWithIds.put(R.id.E0, 3);
        sViewsWithIds.put(R.id.c, 4);
        sViewsWithIds.put(R.id.j, 5);
        sViewsWithIds.put(R.id.i, 6);
        sViewsWithIds.put(R.id.M0, 7);
        sViewsWithIds.put(R.id.k, 8);
        sViewsWithIds.put(R.id.m, 9);
        sViewsWithIds.put(R.id.g, 10);
        sViewsWithIds.put(R.id.x1, 11);
    }

    public FragmentAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots, indexes 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot from 0 to 11 is passed exactly once, in an order unrelated to the index, so
        // the parent's parameter order alone decides which field gets which view. Two Buttons
        // swapped here would still compile.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.suke.widget.SwitchButton) bindings[11]
            );
        // Clears the layout tags on the relativeLayout and container fields before setRootTag tags
        // the root with this binding.
        this.relativeLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Scheduling happens after the lock is released, and since the flags are already set,
        // hasPendingBindings reports true meanwhile.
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
    /**
     * Public and final, so it can be called from outside but not overridden.
     */
    public final boolean onChangeViewModel(com.ps.rc.viewmodel.CommonViewModel ViewModel, int fieldId) {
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
