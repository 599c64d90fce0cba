/*
 * Concrete binding that finds the views of one inflated layout and hands them to its base class.
 * The one-argument constructor runs mapBindings over the root, which fills a 15-slot array using
 * the ID-to-slot table below. The second constructor then casts each slot to its view type. All
 * state is one dirty-flag word: invalidateAll and view-model change notifications set bits,
 * hasPendingBindings reports whether any are set, and executeBindings clears them without writing
 * to any view.
 */
package com.ps.rc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ps.rc.R;
import com.ps.rc.viewmodel.CommonViewModel;

public class FragmentRegisterBindingImpl extends FragmentRegisterBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Keyed by layout view ID, valued by the bindings slot that mapBindings stores that view in.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Example: R.id.a0 lands in slot 3, which the second constructor casts to ImageView and passes
    // as avatarImage. Slots 0 to 2 have no entry here; they hold the root and the two layouts kept
    // as mboundView fields.
    sViewsWithIds.put(R.id.a0, 3);
    sViewsWithIds.put(R.id.m1, 4);
    sViewsWithIds.put(R.id.G, 5);
    sViewsWithIds.put(R.id.N, 6);
    sViewsWithIds.put(R.id.K2, 7);
    sViewsWithIds.put(R.id.L, 8);
    sViewsWithIds.put(R.id.M, 9);
    sViewsWithIds.put(R.id.J, 10);
    sViewsWithIds.put(R.id.o, 11);
    sViewsWithIds.put(R.id.C1, 12);
    sViewsWithIds.put(R.id.n2, 13);
    sViewsWithIds.put(R.id.e, 14);
  }

  // views
  public final RelativeLayout mboundView1;

  public final LinearLayout mboundView2;

  public FragmentRegisterBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 15 is the array length, covering slots 0 through 14; sIncludes is null, so no included
    // layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  public FragmentRegisterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 gives the base a single observable slot, local field 0, which onFieldChange routes to the
    // view model.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[14]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
        , (com.ps.base.customview.ClearEditText) bindings[5]
        , (com.ps.base.customview.ClearEditText) bindings[10]
        , (com.ps.base.customview.PasswordEditText) bindings[8]
        , (com.ps.base.customview.PasswordEditText) bindings[9]
        , (com.ps.base.customview.ClearEditText) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[0]
        , (com.zss.cardview.CardView) bindings[4]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (com.ps.rc.customview.TimingTextView) bindings[7]
        );
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.scrollContainer.setTag(null);
    setRootTag(root);
    // Runs last, after every view field is set. The dirty word still holds its all-ones initial
    // value here, because field initializers run right after the super call; this call replaces it
    // with 0x2 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned rather than OR-ed, so a pending 0x1 becomes 0x2, not 0x3.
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
    // Only id 1 is handled. A value that is not a CommonViewModel throws ClassCastException, while
    // null passes and clears the field. Any other id returns false and changes nothing.
    if (1 == variableId) {
      setViewModel((com.ps.rc.viewmodel.CommonViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the reference without setting a dirty bit or requesting a rebind.
   */
  public void setViewModel(CommonViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChange((com.ps.rc.viewmodel.CommonViewModel) object, fieldId);
      default :
    }
    return false;
  }
  private boolean onViewModelChange(CommonViewModel ViewModel, int fieldId) {
    // Field id 0 sets bit 0x1 and returns true so the caller rebinds; other field ids return false
    // and leave the flags alone.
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
      // Only zeroes the flags, so hasPendingBindings returns false until a later invalidateAll or
      // field change.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
