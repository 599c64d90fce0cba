/*
 * Connects the suggestion screen's inflated views to a CommonViewModel. The constructor looks up
 * the views listed in sViewsWithIds, hands three of them to the base class, and marks the whole
 * binding dirty. A change to observed field 0 of the model sets bit 0x1 of mDirtyFlags, and
 * invalidateAll sets bit 0x2. executeBindings clears every bit without writing to any view, so
 * hasPendingBindings is true only between a mark and the next executeBindings.
 */
package com.ps.rc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ps.rc.R;

public class FragmentSuggestionBindingImpl extends FragmentSuggestionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the array that mapBindings returns. Slot 0 is
        // the root layout, so these three ids fill slots 1 to 3.
        sViewsWithIds.put(R.id.H, 1);
        sViewsWithIds.put(R.id.F, 2);
        sViewsWithIds.put(R.id.d, 3);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;

    // runtime flags
    public long mDirtyFlags = -1;

    public FragmentSuggestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array: the root in slot 0 plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentSuggestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field 0, which is the only case onFieldChange
        // handles. bindings[3] (view d) is cast to the Button, and bindings[2] (F) and bindings[1]
        // (H) to ClearEditText.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[3]
                , (com.ps.base.customview.ClearEditText) bindings[2]
                , (com.ps.base.customview.ClearEditText) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Tags the root with this binding so it can be looked up from the view later. The outer
        // layout's own tag is cleared just before.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is replaced. The value stays nonzero,
            // so hasPendingBindings still reports true.
            mDirtyFlags = 0x2L;
        }
        // Asks the base class to schedule a rebind, which later runs executeBindings.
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
        // Only variable id 1 is accepted. Any other id returns false, so the caller knows this
        // layout does not use it.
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
                    // ORs in the bit so that a 0x2 already set by invalidateAll is kept.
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
