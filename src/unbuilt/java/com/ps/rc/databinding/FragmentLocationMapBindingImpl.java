/*
 * Binds a three-view layout, made of a LinearLayout root, a nested RelativeLayout and a text view,
 * to a view model. Slots 0 and 1 come from binding tags and are kept in this class's fields. Slot
 * 2, found through the id table, goes to the base constructor as locationText. Rebind state is
 * mDirtyFlags under this object's lock: invalidateAll and onChangeViewModel set it, and
 * executeBindings clears it.
 */
package com.ps.rc.databinding;

import android.view.View;

import com.ps.rc.R;

public class FragmentLocationMapBindingImpl extends FragmentLocationMapBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the text view is looked up by id, at slot 2, so the array passed to mapBindings
        // below needs 3 slots.
        sViewsWithIds.put(R.id.locationText, 2);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout mboundView1;
    // pending rebind flags, all set until the first binding pass
    public long mDirtyFlags = -1L;

    public FragmentLocationMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentLocationMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The two containers are tagged views, so their markers are cleared after capture; the
        // text view is not touched here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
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
        // 1 is the id of the view model variable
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
        // Only the single observable slot, 0, is handled; the cast assumes whatever is registered
        // there is a CommonViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ps.rc.viewmodel.CommonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ps.rc.viewmodel.CommonViewModel ViewModel, int fieldId) {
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
            // Zeroing the flags is the whole pass, so hasPendingBindings returns false afterward
            // until invalidateAll or a view-model change sets a bit again.
            mDirtyFlags = 0;
        }
    }
}
