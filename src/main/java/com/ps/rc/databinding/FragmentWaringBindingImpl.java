/*
 * Binds the waring screen, whose layout has only a root LinearLayout, to a CommonViewModel. No
 * child views are looked up. The constructor tags the root and marks the binding dirty, and the
 * dirty flags work as in the other screens: field 0 changes set 0x1, invalidateAll sets 0x2, and
 * executeBindings clears both.
 */
package com.ps.rc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentWaringBindingImpl extends FragmentWaringBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null means there are no id lookups, so mapBindings fills only slot 0 with the root.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;

    // runtime flags
    public long mDirtyFlags = -1;

    public FragmentWaringBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 1 holds just the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public FragmentWaringBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No view arguments follow the field count, because the base class declares no view
        // fields.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Leaves mDirtyFlags at 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier value, including the initial -1.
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
        // Id 1 carries the CommonViewModel; any other id returns false.
        if (1 == variableId) {
            setViewModel((com.ps.rc.viewmodel.CommonViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.ps.rc.viewmodel.CommonViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The object is cast to CommonViewModel, so a value of another type in slot 0
                // would throw ClassCastException.
                return onViewModelChange((com.ps.rc.viewmodel.CommonViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(com.ps.rc.viewmodel.CommonViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // ORed in so that a pending 0x2 survives.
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
            mDirtyFlags = 0;
        }
    }
}
