/*
 * Binds one layout whose scroll-view root and five linear layouts carry no ids, alongside 19 id'd
 * views: ClearEditText fields, two SwitchButtons and text views. Slots 0 to 5 hold the id-less
 * views, which mapBindings finds by the tags placed on them at inflation. Slots 6 to 24 follow the
 * id table. The six id-less views are kept in local fields with their tags cleared, the others go
 * to the superclass constructor, and the dirty-flag methods track rebinds without writing view
 * content.
 */
package com.ps.rc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ps.rc.R;

public class FragmentRechargeBindingImpl extends FragmentRechargeBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
     static {
         includes = null;
     }
    public static final SparseIntArray viewsWithIds;
     static {
         // views 0 to 5 have no ids; the rest are numbered from 6
         int index = 6;
         viewsWithIds = new SparseIntArray();
        // R.id.w takes slot 6 and becomes the first ClearEditText argument, and R.id.p1 takes slot
        // 11, the first SwitchButton. R.id.A1, last, takes slot 24 and becomes the first TextView
        // argument.
        viewsWithIds.put(R.id.w, index++);
        viewsWithIds.put(R.id.x, index++);
        viewsWithIds.put(R.id.E1, index++);
        viewsWithIds.put(R.id.z, index++);
        viewsWithIds.put(R.id.A, index++);
        viewsWithIds.put(R.id.p1, index++);
        viewsWithIds.put(R.id.I1, index++);
        viewsWithIds.put(R.id.D, index++);
        viewsWithIds.put(R.id.E, index++);
        viewsWithIds.put(R.id.q1, index++);
        viewsWithIds.put(R.id.Q1, index++);
        viewsWithIds.put(R.id.K, index++);
        viewsWithIds.put(R.id.y, index++);
        viewsWithIds.put(R.id.L, index++);
        viewsWithIds.put(R.id.l2, index++);
        viewsWithIds.put(R.id.I2, index++);
        viewsWithIds.put(R.id.K1, index++);
        viewsWithIds.put(R.id.B, index++);
        viewsWithIds.put(R.id.A1, index++);
    }

    // views
    public final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Slots 1 to 5 must be linear layouts in the inflated tree, or the casts in the constructor
     * throw.
     */
    public final android.widget.LinearLayout mboundView1;
    public final android.widget.LinearLayout mboundView2;
    public final android.widget.LinearLayout mboundView3;
    public final android.widget.LinearLayout mboundView4;
    public final android.widget.LinearLayout mboundView5;

    public FragmentRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 25 is the six id-less slots plus 19 id slots (6 to 24).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includes, viewsWithIds));
    }
    public FragmentRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so a slot index ties each cast to a
        // table entry. For example, bindings[18] is the view with R.id.y.
        super(bindingComponent, root, 1
            , (com.ps.base.customview.ClearEditText) bindings[6]
            , (com.ps.base.customview.ClearEditText) bindings[7]
            , (com.ps.base.customview.ClearEditText) bindings[18]
            , (com.ps.base.customview.ClearEditText) bindings[9]
            , (com.ps.base.customview.ClearEditText) bindings[10]
            , (com.ps.base.customview.ClearEditText) bindings[23]
            , (com.ps.base.customview.ClearEditText) bindings[13]
            , (com.ps.base.customview.ClearEditText) bindings[14]
            , (com.ps.base.customview.ClearEditText) bindings[17]
            , (com.ps.base.customview.ClearEditText) bindings[19]
            , (com.suke.widget.SwitchButton) bindings[11]
            , (com.suke.widget.SwitchButton) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        // Each id-less view is cast, kept in its own field and has its binding tag removed.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag comes after all tags are cleared and records this binding on the root.
        setRootTag(root);
        // This runs last, so the rebind it schedules finds every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set, and requestRebind arranges the executeBindings call that
                // clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // This is true while any bit is set. The word starts as all ones, so it is true
                // until the first executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than 1 is rejected with false, and a wrong class throws at the cast.
        boolean variableSet = true;
        // variable id 1 is the view model
        if (1 == variableId) {
            setViewModel((com.ps.rc.viewmodel.CommonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.ps.rc.viewmodel.CommonViewModel ViewModel) {
        // The reference is only stored, and no rebind is scheduled.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable slot, and any other index yields false.
                return onChangeViewModel((com.ps.rc.viewmodel.CommonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ps.rc.viewmodel.CommonViewModel ViewModel, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 is OR-ed in so a pending bit 1 is kept. A nonzero fieldId returns
                    // false and changes nothing.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are reset under the lock, and no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
