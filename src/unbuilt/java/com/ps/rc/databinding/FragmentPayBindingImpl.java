/*
 * Maps one layout's eleven id'd views into a 12-slot array. It casts each into the fields of
 * FragmentPayBinding and keeps the linear-layout root from slot 0 in mboundView0. The dirty-flag
 * methods track pending rebinds under this object's lock. executeBindings clears them but binds no
 * data to any view, and setViewModel only stores the reference.
 */
package com.ps.rc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ps.rc.R;

public class FragmentPayBindingImpl extends FragmentPayBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
     static {
         includes = null;
     }
    public static final SparseIntArray viewsWithIds;
     static {
         // the views are numbered from 1 in the bindings array
         int index = 1;
         viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.c0, index++);
        viewsWithIds.put(R.id.y2, index++);
        viewsWithIds.put(R.id.r2, index++);
        viewsWithIds.put(R.id.w, index++);
        viewsWithIds.put(R.id.y, index++);
        viewsWithIds.put(R.id.W0, index++);
        viewsWithIds.put(R.id.C0, index++);
        viewsWithIds.put(R.id.t, index++);
        viewsWithIds.put(R.id.p, index++);
        viewsWithIds.put(R.id.l2, index++);
        // Tracing the order: R.id.c0 is slot 1 and becomes imageView, and R.id.w is slot 4 and
        // becomes editTextOne. R.id.t is slot 8 and becomes checkBoxTwo, and R.id.p is slot 9 and
        // becomes checkBoxOne.
        viewsWithIds.put(R.id.D1, index++);
    }

    // views
    public final android.widget.LinearLayout mboundView0;

    public FragmentPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the root slot plus the 11 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    public FragmentPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so the indexes look
        // shuffled. If a table entry moves, the cast reading that slot must change with it, or a
        // ClassCastException follows.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (com.ps.base.customview.ClearEditText) bindings[4]
            , (com.ps.base.customview.ClearEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.ps.base.customview.recyclerview.RefreshLoadMoreRecyclerView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's binding tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is last, so the rebind it schedules runs against fully assigned fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is left set, and executeBindings is what clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction, because the word starts as all ones, until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the view model
        if (1 == variableId) {
            // A wrong class throws at this cast, and null clears the stored view model.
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
    private boolean onChangeViewModel(com.ps.rc.viewmodel.CommonViewModel ViewModel, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps bit 1 if it is still pending. Other field ids return false and
                    // request nothing.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The reset happens under the lock, and no view content is set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
