/*
 * Connects the use screen's root LinearLayout and five image views to a CommonViewModel. The
 * constructor resolves the images through sViewsWithIds and passes them to the base class in slot
 * order. It then tags the root and calls invalidateAll. Model field 0 changes set bit 0x1 of
 * mDirtyFlags, and invalidateAll sets 0x2. executeBindings clears both bits and writes to no view.
 */
package com.ps.rc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ps.rc.R;

public class FragmentUseBindingImpl extends FragmentUseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // U to Y fill slots 1 to 5 in this order. Slot 0 is the root LinearLayout, which needs no
        // entry because mapBindings always puts the root there.
        sViewsWithIds.put(R.id.U, 1);
        sViewsWithIds.put(R.id.V, 2);
        sViewsWithIds.put(R.id.W, 3);
        sViewsWithIds.put(R.id.X, 4);
        sViewsWithIds.put(R.id.Y, 5);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;

    // runtime flags
    public long mDirtyFlags = -1;

    public FragmentUseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentUseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot goes to the parameter in the same position. Slot 1 (U) becomes firstImage and
        // slot 5 (Y) becomes fifthImage, so reordering sViewsWithIds reorders the images.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout put on the outer view. setRootTag then stores this binding on
        // the root.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1 with 0x2; hasPendingBindings stays true either way.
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
        // Only id 1 is recognised. Any other id returns false and leaves mViewModel unchanged.
        if (1 == variableId) {
            setViewModel((com.ps.rc.viewmodel.CommonViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.ps.rc.viewmodel.CommonViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 exists, because the constructor passed a count of 1. Any
                // other id returns false.
                return onViewModelChange((com.ps.rc.viewmodel.CommonViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(com.ps.rc.viewmodel.CommonViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Synchronized because field change callbacks and executeBindings both update
                    // the same flag word.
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
            // Resets every bit. After this, hasPendingBindings returns false until the next mark.
            mDirtyFlags = 0;
        }
    }
}
