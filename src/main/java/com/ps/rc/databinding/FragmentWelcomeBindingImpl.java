/*
 * Binds the welcome screen to a CommonViewModel. Its root RelativeLayout is stored in the base
 * class's relativeLayout field rather than in a separate root field. The constructor resolves the
 * avatar and the LinearLayout, then tags the root and marks the binding dirty. Model field 0
 * changes set bit 0x1 and invalidateAll sets 0x2. executeBindings clears both without changing any
 * view.
 */
package com.ps.rc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ps.rc.R;

public class FragmentWelcomeBindingImpl extends FragmentWelcomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // P0 fills slot 1 (the LinearLayout) and y0 fills slot 2 (the avatar).
        sViewsWithIds.put(R.id.P0, 1);
        sViewsWithIds.put(R.id.y0, 2);
    }

    // runtime flags
    public long mDirtyFlags = -1;

    public FragmentWelcomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root RelativeLayout, P0 and y0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, is passed as relativeLayout; bindings[2] becomes avatar and
        // bindings[1] becomes linearLayout.
        super(bindingComponent, root, 1
                , (com.ps.base.customview.RoundImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
        );
        // The root is cleared through the base class field here, because this class keeps no
        // separate root reference.
        this.relativeLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with 0x2, which still counts as pending.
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
        // Only id 1 is handled; any other id returns false and changes nothing.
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
                return onViewModelChange((com.ps.rc.viewmodel.CommonViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(com.ps.rc.viewmodel.CommonViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Keeps any pending 0x2 by ORing rather than assigning.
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
            // Resets all flags, so hasPendingBindings is false until the next mark.
            mDirtyFlags = 0;
        }
    }
}
