/*
 * Wraps an inflated layout whose root is a LinearLayout, pulls a WebView and a ProgressBar out of
 * it by resource id and hands them to the parent class. After construction, all state lives in the
 * mDirtyFlags bitmask, guarded by the instance lock. invalidateAll and onChangeViewModel set bits,
 * hasPendingBindings reports any set bit, and executeBindings clears them without updating a view.
 */
package com.ps.rc.databinding;

import android.view.View;

import com.ps.rc.R;

public class FragmentAgreementWebBindingImpl extends FragmentAgreementWebBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps resource id to array slot: the view with id h3 goes to slot 1 and is cast to
        // WebView below, and the one with id Q0 goes to slot 2 and becomes progressBar.
        sViewsWithIds.put(R.id.h3, 1);
        sViewsWithIds.put(R.id.Q0, 2);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public FragmentAgreementWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 for the root, then the two ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentAgreementWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[2]
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x2 and a rebind is requested.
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
        // 4 is the binding variable id of the view model
        if (4 == variableId) {
            // A variable of another type throws ClassCastException here, while null passes the
            // cast and clears viewModel.
            setViewModel((com.ps.base.viewmodel.WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.ps.base.viewmodel.WebViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ps.base.viewmodel.WebViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.ps.base.viewmodel.WebViewModel ViewModel, int fieldId) {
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
