/*
 * Concrete binding for a layout with a root LinearLayout, two inputs and a button. Its
 * one-argument constructor runs mapBindings to fill a 4-slot array. The second constructor casts
 * slots 1 to 3 into the base fields and keeps slot 0 as the root. One dirty-flag word tracks
 * rebind state: invalidateAll and view-model notifications set bits, and executeBindings clears
 * them without touching any view.
 */
package com.ps.rc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ps.rc.R;
import com.ps.rc.viewmodel.CommonViewModel;

public class FragmentReportBindingImpl extends FragmentReportBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Traced: R.id.H goes to slot 1 and becomes secondInput, R.id.F to slot 2 as firstInput, and
    // R.id.d to slot 3 as button.
    sViewsWithIds.put(R.id.H, 1);
    sViewsWithIds.put(R.id.F, 2);
    sViewsWithIds.put(R.id.d, 3);
  }

  // views
  public final LinearLayout mboundView0;

  public FragmentReportBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Four slots: the root LinearLayout at 0 and the three ID-mapped views at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public FragmentReportBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[3]
        , (com.ps.base.customview.ClearEditText) bindings[2]
        , (com.ps.base.customview.ClearEditText) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapping used to find the root layout, now that the reference is held.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned rather than OR-ed, so a pending 0x1 collapses into 0x2 instead of becoming 0x3.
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
    if (1 == variableId) {
      setViewModel((com.ps.rc.viewmodel.CommonViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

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
    // Field id 0 sets bit 0x1 and returns true so the caller rebinds; other ids return false and
    // leave the flags alone.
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
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
