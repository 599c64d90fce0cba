/*
 * Concrete binding that fills a 6-slot array from one layout and passes every slot to the base:
 * slot 0 is the root LinearLayout, and slots 1 to 5 are found by view ID. It keeps no view fields
 * of its own. A single dirty-flag word tracks rebinds, set by invalidateAll and view-model
 * notifications and cleared by executeBindings.
 */
package com.ps.rc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ps.rc.R;
import com.ps.rc.viewmodel.CommonViewModel;

public class FragmentScreenShareBindingImpl extends FragmentScreenShareBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Traced: R.id.Z1 goes to slot 1 as firstText, R.id.H2 to 2 as secondText, R.id.A0 to 3 as
    // secondLayout, R.id.o1 to 4 as shareSwitch, and R.id.l to 5 as button.
    sViewsWithIds.put(R.id.Z1, 1);
    sViewsWithIds.put(R.id.H2, 2);
    sViewsWithIds.put(R.id.A0, 3);
    sViewsWithIds.put(R.id.o1, 4);
    sViewsWithIds.put(R.id.l, 5);
  }

  public FragmentScreenShareBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public FragmentScreenShareBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[5]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[3]
        , (com.suke.widget.SwitchButton) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // firstLayout is the root from slot 0, assigned by the base constructor, so its mapping tag is
    // cleared through the inherited field.
    this.firstLayout.setTag(null);
    setRootTag(root);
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
    // Only field id 0 sets bit 0x1 and returns true; other ids return false.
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
