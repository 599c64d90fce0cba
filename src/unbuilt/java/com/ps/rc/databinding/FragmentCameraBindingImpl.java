/*
 * Wraps an inflated layout of twenty-four views and hands them all to the FragmentCameraBinding
 * parent constructor. Among them are RelativeLayouts, LinearLayouts, TextViews, image views, two
 * seek bars, a ScanningView, a TimeDownView, a RoundImageView and a video view. Slots 2 through 23
 * are found by resource id. Pending work is one bitmask under the instance lock; setVariable only
 * stores the view model, and executeBindings clears the bits without changing a view.
 */
package com.ps.rc.databinding;

import android.view.View;

import com.ps.rc.R;

public class FragmentCameraBindingImpl extends FragmentCameraBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Twenty-two ids fill slots 2 through 23 in listing order, from j1 to 2 up to y1 to 23,
        // and slots 0 and 1 have no entry.
        sViewsWithIds.put(R.id.j1, 2);
        sViewsWithIds.put(R.id.V2, 3);
        sViewsWithIds.put(R.id.L0, 4);
        sViewsWithIds.put(R.id.k1, 5);
        sViewsWithIds.put(R.id.b2, 6);
        sViewsWithIds.put(R.id.e1, 7);
        sViewsWithIds.put(R.id.d0, 8);
        sViewsWithIds.put(R.id.l1, 9);
        sViewsWithIds.put(R.id.m0, 10);
        sViewsWithIds.put(R.id.f1, 11);
        sViewsWithIds.put(R.id.s0, 12);
        sViewsWithIds.put(R.id.g1, 13);
        sViewsWithIds.put(R.id.t0, 14);
        sViewsWithIds.put(R.id.c0, 15);
        sViewsWithIds.put(R.id.q0, 16);
        sViewsWithIds.put(R.id.w0, 17);
        sViewsWithIds.put(R.id.i0, 18);
        sViewsWithIds.put(R.id.v0, 19);
        sViewsWithIds.put(R.id.I0, 20);
        sViewsWithIds.put(R.id.X0, 21);
        sViewsWithIds.put(R.id.r0, 22);
        sViewsWithIds.put(R.id.y1, 23);
    }

    public FragmentCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twenty-four slots, indexes 0 through 23, one per constructor argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public FragmentCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot from 0 to 23 appears exactly once, out of index order. Several arguments share
        // a type, such as the six TextViews and the four AppCompatImageViews, so swapping two of
        // them still compiles but puts the wrong view in a field. The parent's parameter order is
        // the only guide.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[4]
            , (com.ps.base.customview.RoundImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.ps.rc.customview.ScanningView) bindings[2]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[9]
            , (com.ps.rc.customview.TimeDownView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[3]
            );
        // Clears the layout tags on the relativeLayout and container fields before setRootTag tags
        // the root with this binding.
        this.relativeLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and requests the first rebind.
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
                // Any set bit counts, whether 0x1 from the view model or 0x2 from invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 1 is the binding variable id of the view model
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
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is observed, matching the count of 1 given to the parent
                // constructor.
                return onChangeViewModel((com.ps.rc.viewmodel.CommonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ps.rc.viewmodel.CommonViewModel ViewModel, int fieldId) {
        // field id 0 stands for a change of any property
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1 without clearing 0x2, so both reasons survive until
                    // executeBindings.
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
