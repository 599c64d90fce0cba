/*
 * Binds the track screen to a CommonViewModel. Its root LinearLayout doubles as the base class's
 * linearLayout field. The constructor resolves the RecyclerView and TextView through
 * sViewsWithIds, clears the root's tag, tags the root with this binding, and marks everything
 * dirty. Model field 0 changes set bit 0x1 and invalidateAll sets 0x2. executeBindings resets both
 * and writes to no view.
 */
package com.ps.rc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ps.rc.R;

public class FragmentTrackBindingImpl extends FragmentTrackBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // W0 fills slot 1 (the RecyclerView) and h2 fills slot 2 (the TextView).
        sViewsWithIds.put(R.id.W0, 1);
        sViewsWithIds.put(R.id.h2, 2);
    }

    // runtime flags
    public long mDirtyFlags = -1;

    public FragmentTrackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentTrackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root and becomes linearLayout. A layout whose root is not a
        // LinearLayout would fail this cast.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Goes through the base class field, since this class keeps no separate root reference.
        this.linearLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, dropping any pending 0x1 while keeping the binding pending.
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
        // Id 1 sets the CommonViewModel; any other id returns false.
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
                    // ORs in 0x1 so that an earlier 0x2 is not lost.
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
            // Clears every bit; no view is updated here.
            mDirtyFlags = 0;
        }
    }
}
