/*
 * Binds a seven-view layout to a view model. mapBindings fills slot 0, the root, from its binding
 * tag and slots 1 to 6 from the id table. The constructor casts them, passes them to the base
 * constructor in that constructor's parameter order, then clears the root's tag. Flag handling
 * matches the other bindings here, except that setVariable answers to variable id 3.
 */
package com.ps.rc.databinding;

import android.view.View;

import com.ps.rc.R;

public class FragmentMainBindingImpl extends FragmentMainBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots are not in the base constructor's order: tabGroup is slot 3 but firstTabButton is
        // slot 6, so bindings[6] is passed as the fourth view argument.
        sViewsWithIds.put(R.id.contentFrame, 1);
        sViewsWithIds.put(R.id.tabDivider, 2);
        sViewsWithIds.put(R.id.tabGroup, 3);
        sViewsWithIds.put(R.id.secondTabButton, 4);
        sViewsWithIds.put(R.id.thirdTabButton, 5);
        sViewsWithIds.put(R.id.firstTabButton, 6);
    }
    // pending rebind flags, all set until the first binding pass
    public long mDirtyFlags = -1L;

    public FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.view.View) bindings[2]
            );
        // rootLayout is bindings[0], the tagged root, so its binding marker is cleared here.
        this.rootLayout.setTag(null);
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
        // Returns true only for id 3, while the other bindings here accept id 1 instead; a caller
        // passing 1 gets false and the view model is not set.
        boolean variableSet = true;
        // 3 is the id of the view model variable
        if (3 == variableId) {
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
    public final boolean onChangeViewModel(com.ps.rc.viewmodel.CommonViewModel ViewModel, int fieldId) {
        // Only a whole-object change, field id 0, marks bit 0x1.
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
}
