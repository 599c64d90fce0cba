/*
 * Binds a 25-view screen to a view model. The static table assigns every view except the root to a
 * slot by id; the root sits in slot 0, is found by its binding tag and is cast to the refresh
 * layout type. The three-argument constructor casts each slot to its widget type and hands all 25
 * views to the base constructor. The order follows that constructor's parameters, not slot
 * numbers. After construction the only live state is mDirtyFlags, which invalidateAll and the
 * view-model callback set and executeBindings clears.
 */
package com.ps.rc.databinding;

import android.view.View;

import com.ps.rc.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 is the root, which mapBindings finds by its binding tag.
        // For example, R.id.cameraView maps to 22, and bindings[22] is cast to the camera view
        // type.
        sViewsWithIds.put(R.id.refreshHeader, 1);
        sViewsWithIds.put(R.id.topLayout, 2);
        sViewsWithIds.put(R.id.topLeftImage, 3);
        sViewsWithIds.put(R.id.topCenterLayout, 4);
        sViewsWithIds.put(R.id.topRightImage, 5);
        sViewsWithIds.put(R.id.titleText, 6);
        sViewsWithIds.put(R.id.subtitleText, 7);
        sViewsWithIds.put(R.id.homeEdit, 8);
        sViewsWithIds.put(R.id.editActionText, 9);
        sViewsWithIds.put(R.id.leftCheckBox, 10);
        sViewsWithIds.put(R.id.middleCheckBox, 11);
        sViewsWithIds.put(R.id.rightCheckBox, 12);
        sViewsWithIds.put(R.id.homeButton, 13);
        sViewsWithIds.put(R.id.coordinatorLayout, 14);
        sViewsWithIds.put(R.id.appBarLayout, 15);
        sViewsWithIds.put(R.id.switchLayout, 16);
        sViewsWithIds.put(R.id.switchTitleText, 17);
        sViewsWithIds.put(R.id.switchHintText, 18);
        sViewsWithIds.put(R.id.topSwitch, 19);
        sViewsWithIds.put(R.id.middleSwitch, 20);
        sViewsWithIds.put(R.id.bottomSwitch, 21);
        sViewsWithIds.put(R.id.cameraView, 22);
        sViewsWithIds.put(R.id.recyclerView, 23);
        sViewsWithIds.put(R.id.bottomLayout, 24);
    }
    // pending rebind flags, all set until the first binding pass
    public long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 25 is one more than the highest slot in sViewsWithIds, 24, so every mapped view fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 gives the base class one observable slot, which onFieldChange
        // sees as localFieldId 0. The view arguments follow the base constructor's parameter
        // order, so moving a view to another slot means editing both the table and this list.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (android.widget.Button) bindings[13]
            , (com.laikang.jtcameraview.JTCameraView) bindings[22]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[14]
            , (com.ps.base.customview.ClearEditText) bindings[8]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (com.suke.widget.SwitchButton) bindings[19]
            , (com.suke.widget.SwitchButton) bindings[20]
            , (com.suke.widget.SwitchButton) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.refreshLayout.setTag(null);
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
        // Reports whether the id belongs to this layout: it is true only for id 1, after casting
        // the value to CommonViewModel, and that cast throws ClassCastException for any other
        // non-null type.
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
        // Only stores the reference; it neither sets a dirty bit nor requests a rebind.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other slot id returns false, which tells the base class no rebind is needed.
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
            mDirtyFlags = 0;
        }
    }
}
