/*
 * Captures the 30 id'd views of one layout plus its linear-layout root. It hands them, cast to
 * their view classes, to the superclass constructor. Slot 0 is the root, and slots 1 to 30 follow
 * the order of the id table. The constructor clears the root's binding tag and stores this binding
 * on it. Rebind bookkeeping lives in one dirty-flag word under this object's lock; executeBindings
 * clears it without setting view content, and setViewModel only stores the reference.
 */
package com.ps.rc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ps.rc.R;

public class FragmentPlayBindingImpl extends FragmentPlayBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
     static {
         includes = null;
     }
    public static final SparseIntArray viewsWithIds;
     static {
         // the views are numbered from 1 in the bindings array
         int index = 1;
         viewsWithIds = new SparseIntArray();
        // R.id.v takes slot 1 and is cast to the first RelativeLayout argument. R.id.V2 takes slot
        // 3, the video view. R.id.H1, last, takes slot 30 and is cast to an ImageView.
        viewsWithIds.put(R.id.v, index++);
        viewsWithIds.put(R.id.j1, index++);
        viewsWithIds.put(R.id.V2, index++);
        viewsWithIds.put(R.id.L2, index++);
        viewsWithIds.put(R.id.b2, index++);
        viewsWithIds.put(R.id.a1, index++);
        viewsWithIds.put(R.id.L1, index++);
        viewsWithIds.put(R.id.m2, index++);
        viewsWithIds.put(R.id.J1, index++);
        viewsWithIds.put(R.id.X1, index++);
        viewsWithIds.put(R.id.G2, index++);
        viewsWithIds.put(R.id.T1, index++);
        viewsWithIds.put(R.id.e1, index++);
        viewsWithIds.put(R.id.E1, index++);
        viewsWithIds.put(R.id.d0, index++);
        viewsWithIds.put(R.id.k1, index++);
        viewsWithIds.put(R.id.m0, index++);
        viewsWithIds.put(R.id.f1, index++);
        viewsWithIds.put(R.id.s0, index++);
        viewsWithIds.put(R.id.g1, index++);
        viewsWithIds.put(R.id.t0, index++);
        viewsWithIds.put(R.id.c0, index++);
        viewsWithIds.put(R.id.t2, index++);
        viewsWithIds.put(R.id.J2, index++);
        viewsWithIds.put(R.id.d2, index++);
        viewsWithIds.put(R.id.Q, index++);
        viewsWithIds.put(R.id.z2, index++);
        viewsWithIds.put(R.id.s2, index++);
        viewsWithIds.put(R.id.Y1, index++);
        viewsWithIds.put(R.id.H1, index++);
    }

    public FragmentPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 31 is the root's slot 0 plus 30 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, includes, viewsWithIds));
    }
    public FragmentPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the superclass parameter order, and only the slot index links each to a
        // table entry. Reordering the table without moving the matching cast makes construction
        // throw ClassCastException or bind the wrong view.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.ps.rc.customview.ScanningView) bindings[2]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[3]
            );
        // rootLayout's binding tag is cleared, then setRootTag records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This is called after every field is set, so the scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The word becomes bit 1 alone until the scheduled executeBindings resets it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The word starts as all ones, so a new binding reports pending work until its first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This returns false for any id except 1, and a non-CommonViewModel value throws at the
        // cast.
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
        // This stores the reference without marking anything dirty.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only observable slot 0 is handled, and any other index returns false.
                return onChangeViewModel((com.ps.rc.viewmodel.CommonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ps.rc.viewmodel.CommonViewModel ViewModel, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 is OR-ed in so other pending bits survive, and true makes the base
                    // class request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // All bits are reset, and no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
