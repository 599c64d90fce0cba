/*
 * Binds the web screen's root LinearLayout, WebView and ProgressBar to a WebViewModel. The
 * constructor resolves the two views through sViewsWithIds and passes them to the base class. It
 * then tags the root and marks the binding dirty. A change to WebViewModel field 0 sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings clears both without touching the views.
 */
package com.ps.rc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ps.rc.R;

public class FragmentWebBindingImpl extends FragmentWebBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // h3 fills slot 1 and Q0 fills slot 2; slot 0 is always the root.
        sViewsWithIds.put(R.id.h3, 1);
        sViewsWithIds.put(R.id.Q0, 2);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;

    // runtime flags
    public long mDirtyFlags = -1;

    public FragmentWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, h3 and Q0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in reverse: bindings[2] (Q0) becomes the ProgressBar and
        // bindings[1] (h3) the WebView. Swapping the casts would throw ClassCastException.
        super(bindingComponent, root, 1
                , (android.widget.ProgressBar) bindings[2]
                , (android.webkit.WebView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the outer layout's tag before setRootTag puts this binding on the root.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1; the nonzero value keeps hasPendingBindings true.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // This layout's model comes in under id 4. Id 1, used by the other screens, returns false
        // here.
        if (4 == variableId) {
            setViewModel((com.ps.base.viewmodel.WebViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.ps.base.viewmodel.WebViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is cast to WebViewModel, matching the type set through
                // setViewModel.
                return onViewModelChange((com.ps.base.viewmodel.WebViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(com.ps.base.viewmodel.WebViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Marks the model change under the lock that the other flag methods use too.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears all bits, so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
