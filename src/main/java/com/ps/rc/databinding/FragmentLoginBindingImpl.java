/*
 * Binds a 27-view login layout to a view model. Slots 3 to 26 come from the id table and slots 0
 * to 2 from binding tags. The constructor casts all 27 views, passes them to the base class, and
 * clears the tags on the base-class fields scrollView, llPhone and llPwd. A set of pending-change
 * bits lives in mDirtyFlags and is read and written only under this object's lock.
 */
package com.ps.rc.databinding;

import android.view.View;

import com.ps.rc.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 3 because slots 0 to 2 hold the tagged views. For example,
        // R.id.agreementCheckBox maps to 24, and bindings[24] is the check box passed first to the
        // base constructor.
        sViewsWithIds.put(R.id.loginHeaderLayout, 3);
        sViewsWithIds.put(R.id.loginImage, 4);
        sViewsWithIds.put(R.id.avatarImage, 5);
        sViewsWithIds.put(R.id.loginTitleText, 6);
        sViewsWithIds.put(R.id.leftTabLayout, 7);
        sViewsWithIds.put(R.id.leftTabText, 8);
        sViewsWithIds.put(R.id.leftTabLine, 9);
        sViewsWithIds.put(R.id.rightTabLayout, 10);
        sViewsWithIds.put(R.id.rightTabText, 11);
        sViewsWithIds.put(R.id.rightTabLine, 12);
        sViewsWithIds.put(R.id.phoneEdit, 13);
        sViewsWithIds.put(R.id.codeEdit, 14);
        sViewsWithIds.put(R.id.timingText, 15);
        sViewsWithIds.put(R.id.usernameEdit, 16);
        sViewsWithIds.put(R.id.loginHintText, 17);
        sViewsWithIds.put(R.id.loginTipText, 18);
        sViewsWithIds.put(R.id.accountEdit, 19);
        sViewsWithIds.put(R.id.passwordEdit, 20);
        sViewsWithIds.put(R.id.loginActionText, 21);
        sViewsWithIds.put(R.id.leftLinkText, 22);
        sViewsWithIds.put(R.id.rightLinkText, 23);
        sViewsWithIds.put(R.id.agreementCheckBox, 24);
        sViewsWithIds.put(R.id.agreementText, 25);
        sViewsWithIds.put(R.id.policyText, 26);
    }
    // pending rebind flags, all set until the first binding pass
    public long mDirtyFlags = -1L;

    public FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 27 covers slots 0 through 26, the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[24]
            , (com.ps.base.customview.ClearEditText) bindings[14]
            , (com.ps.base.customview.ClearEditText) bindings[19]
            , (com.ps.base.customview.ClearEditText) bindings[16]
            , (com.ps.base.customview.ClearEditText) bindings[13]
            , (com.ps.base.customview.PasswordEditText) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (com.ps.base.customview.RoundImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (com.ps.rc.customview.TimingTextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            );
        // Clearing these tags removes the binding markers from the views once they are captured.
        this.llPhone.setTag(null);
        this.llPwd.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the -1 left by the field initializer, so
                // hasPendingBindings stays true until the first executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll, onChangeViewModel and executeBindings,
        // so this read sees the latest value written under the same lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // variableSet starts as true and is cleared only when the id is not the view model's.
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
    /**
     * A fieldId of 0 is the data binding library's id for a change to the whole object. Only that
     * case sets bit 0x1 and returns true; a change to any single property returns false and
     * schedules nothing.
     */
    public final boolean onChangeViewModel(com.ps.rc.viewmodel.CommonViewModel ViewModel, int fieldId) {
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
        // Runs on the rebind the base class schedules; it only zeroes the flags, so no view is
        // updated from the view model here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
