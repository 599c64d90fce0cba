/*
 * Binds a layout with a relative-layout root, an image view, a PinchImageView and a text view to
 * typed fields. Three ids map to slots 1 to 3 of a 4-slot array, and the root takes slot 0. The
 * second constructor casts each slot and hands it to the superclass. Dirty flags track pending
 * rebinds, but executeBindings clears them without writing to any view.
 */
package com.ps.rc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ps.rc.R;

public class FragmentPlayerBindingImpl extends FragmentPlayerBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
     static {
         includes = null;
     }
    public static final SparseIntArray viewsWithIds;
     static {
         // the views are numbered from 1 in the bindings array
         int index = 1;
         viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.R0, index++);
        viewsWithIds.put(R.id.T, index++);
        // R.id.R0 gets slot 1, R.id.T slot 2 and R.id.C2 slot 3. So bindings[1] becomes
        // pinchImageView, bindings[2] becomes imageView and bindings[3] becomes textView.
        viewsWithIds.put(R.id.C2, index++);
    }

    // views
    public final android.widget.RelativeLayout mboundView0;

    public FragmentPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the root plus the three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public FragmentPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.ps.rc.customview.PinchImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's binding tag is cleared before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set, and requestRebind schedules the call that clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The word starts as all ones, so this returns true until executeBindings has run
            // once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This returns false for every id except 1, and a value of another class throws at the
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
        // The reference is stored with no dirty bit and no rebind.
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
                    // Bit 0 is set only for a whole-object change, and the true result lets the
                    // base class request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Every bit is reset, and no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
