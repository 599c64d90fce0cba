/*
 * Binds the views of one fragment layout, whose root is a refresh layout, to the typed fields of
 * its superclass. A static table gives each of 31 view ids a slot from 1 to 31 in a 32-slot array.
 * The first constructor fills that array from the inflated view tree, and the second casts each
 * slot into its field. One dirty-flag word, guarded by this object's lock, records pending work:
 * bit 0 marks a view-model change and bit 1 a full invalidation. executeBindings only clears that
 * word, so nothing from the view model reaches the views.
 */
package com.ps.rc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ps.rc.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * Null means the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
     static {
         includes = null;
     }
    public static final SparseIntArray viewsWithIds;
     static {
         // the views are numbered from 1 in the bindings array
         int index = 1;
         viewsWithIds = new SparseIntArray();
        // Table order decides the slot. R.id.P is put first, gets slot 1 and is cast below to the
        // MaterialHeader. R.id.n2 is put last and gets slot 31.
        viewsWithIds.put(R.id.P, index++);
        viewsWithIds.put(R.id.Z0, index++);
        viewsWithIds.put(R.id.f0, index++);
        viewsWithIds.put(R.id.b1, index++);
        viewsWithIds.put(R.id.P2, index++);
        viewsWithIds.put(R.id.h1, index++);
        viewsWithIds.put(R.id.P1, index++);
        viewsWithIds.put(R.id.N1, index++);
        viewsWithIds.put(R.id.t2, index++);
        viewsWithIds.put(R.id.a3, index++);
        viewsWithIds.put(R.id.A1, index++);
        viewsWithIds.put(R.id.Z2, index++);
        viewsWithIds.put(R.id.I2, index++);
        viewsWithIds.put(R.id.E2, index++);
        viewsWithIds.put(R.id.c3, index++);
        viewsWithIds.put(R.id.F2, index++);
        viewsWithIds.put(R.id.d3, index++);
        viewsWithIds.put(R.id.r2, index++);
        viewsWithIds.put(R.id.X2, index++);
        viewsWithIds.put(R.id.A2, index++);
        viewsWithIds.put(R.id.x2, index++);
        viewsWithIds.put(R.id.O2, index++);
        viewsWithIds.put(R.id.H0, index++);
        viewsWithIds.put(R.id.f2, index++);
        viewsWithIds.put(R.id.w2, index++);
        viewsWithIds.put(R.id.b3, index++);
        viewsWithIds.put(R.id.g2, index++);
        viewsWithIds.put(R.id.a, index++);
        viewsWithIds.put(R.id.Q2, index++);
        viewsWithIds.put(R.id.C1, index++);
        viewsWithIds.put(R.id.n2, index++);
    }

    public FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 32 is the root's slot 0 plus the 31 id slots. mapBindings walks the root's tree and
        // stores each matching view at its slot. A slot whose view is not found stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, includes, viewsWithIds));
    }
    public FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots, and slot 0 is the view model handled in
        // onFieldChange. Each cast must match the view's real class, or construction throws
        // ClassCastException; for example, bindings[3] is the view with R.id.f0, third in the
        // table.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[28]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[1]
            , (com.ps.base.customview.RoundImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            );
        // The view's binding tag is removed, then setRootTag stores this binding on the root so it
        // can be looked up from that view.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // This runs last, so the first rebind is scheduled only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The word is overwritten with bit 1 alone, and requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true while any bit is set. The word starts as all ones, so a new instance
        // reports pending work until executeBindings first runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than 1 returns false, telling a generic caller the variable is not part of
        // this layout. A value of another class makes the cast throw.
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
        // This only stores the reference. No dirty bit is set and no rebind is requested.
        mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observable slot 0 exists, so any other index returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ps.rc.viewmodel.CommonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ps.rc.viewmodel.CommonViewModel ViewModel, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps any bit already pending, and returning true makes the base class
                    // request a rebind. Any nonzero fieldId returns false and is ignored.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The word is cleared under the lock, so a change flagged afterwards sets a fresh bit.
            // No view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
