/*
 * Connects a layout's views to a view model through the data binding base class. The two-argument
 * constructor has mapBindings collect the layout's views into a ten-slot array. The three-argument
 * constructor then casts each slot to its widget type, passes eight of them to the base
 * constructor and keeps slots 0 and 1 in its own fields. After that, the only state is
 * mDirtyFlags, held under this object's lock: invalidateAll and the change callback set bits,
 * hasPendingBindings tests them, and executeBindings clears them without updating any view.
 */
package com.ps.rc.databinding;

import android.view.View;

import com.ps.rc.R;

public class FragmentForgotBindingImpl extends FragmentForgotBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to a slot in the bindings array; slots 0 and 1 are not listed
        // and are filled from the views' binding tags instead. For example, R.id.submitButton maps
        // to 9, and bindings[9] is the Button passed first to the base constructor.
        sViewsWithIds.put(R.id.forgotImage, 2);
        sViewsWithIds.put(R.id.forgotCard, 3);
        sViewsWithIds.put(R.id.accountEdit, 4);
        sViewsWithIds.put(R.id.forgotCodeEdit, 5);
        sViewsWithIds.put(R.id.timingText, 6);
        sViewsWithIds.put(R.id.passwordEdit, 7);
        sViewsWithIds.put(R.id.confirmPasswordEdit, 8);
        sViewsWithIds.put(R.id.submitButton, 9);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;
    public final android.widget.LinearLayout mboundView1;
    // pending rebind flags, all set until the first binding pass
    public long mDirtyFlags = -1L;

    public FragmentForgotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 10 sizes the array mapBindings fills and has to be larger than the highest slot
        // used, which is 9 here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentForgotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (com.ps.base.customview.ClearEditText) bindings[4]
            , (com.ps.base.customview.PasswordEditText) bindings[7]
            , (com.ps.base.customview.PasswordEditText) bindings[8]
            , (com.ps.base.customview.ClearEditText) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.zss.cardview.CardView) bindings[3]
            , (com.ps.rc.customview.TimingTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding marker tag once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The field initializer's -1 runs only after the base constructor returns, so this call is
        // what leaves the flags at 0x2 and schedules the first binding pass.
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
