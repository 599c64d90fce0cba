/*
 * Binds a layout made of a linear-layout root and one RecyclerView. The single id gets slot 1, the
 * root slot 0, and the RecyclerView is passed to the superclass field. setVariable accepts only id
 * 1, and a whole-object change on observable slot 0 sets bit 0. invalidateAll sets bit 1 and
 * schedules a rebind, and executeBindings clears the word without updating any view.
 */
package com.ps.rc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ps.rc.R;

public class FragmentRcWhiteListBindingImpl extends FragmentRcWhiteListBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
     static {
         includes = null;
     }
    public static final SparseIntArray viewsWithIds;
     static {
         // the views are numbered from 1 in the bindings array
         int index = 1;
         viewsWithIds = new SparseIntArray();
        // This is the only table entry, so the view with R.id.W0 lands in bindings[1] and becomes
        // recyclerView.
        viewsWithIds.put(R.id.W0, index++);
    }

    // views
    public final android.widget.LinearLayout mboundView0;

    public FragmentRcWhiteListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 is the root's slot 0 plus the one id slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    public FragmentRcWhiteListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's binding tag is cleared, then setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is called after all fields are assigned, so the scheduled rebind sees a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The word holds only bit 1 until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The word starts as all ones, so this is true until the first executeBindings.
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
            // A value that is not a CommonViewModel throws here, and a null passes the cast.
            setViewModel((com.ps.rc.viewmodel.CommonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.ps.rc.viewmodel.CommonViewModel ViewModel) {
        // This assigns only the reference and schedules nothing.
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
                    // fieldId 0 means the whole view model changed, and true makes the base class
                    // request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written; the flags are simply reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
