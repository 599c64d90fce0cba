/*
 * Concrete binding for a layout with two LinearLayouts and two TextViews. mapBindings fills a
 * 4-slot array. The second constructor casts slots 2 and 3, the ID-mapped views, into the base's
 * text fields, and keeps slots 0 and 1, which have no ID entry, as its own layout fields. A single
 * dirty-flag word records pending rebinds; setting the view model does not touch it, and
 * executeBindings only zeroes it.
 */
package com.ps.rc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ps.rc.R;
import com.ps.rc.viewmodel.CommonViewModel;

public class FragmentRespectBindingImpl extends FragmentRespectBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // R.id.B1 maps to slot 2, passed as firstText; R.id.c2 maps to slot 3, passed as secondText.
    sViewsWithIds.put(R.id.B1, 2);
    sViewsWithIds.put(R.id.c2, 3);
  }

  // views
  public final LinearLayout mboundView0;

  public final LinearLayout mboundView1;

  public FragmentRespectBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Array length 4 must exceed the highest slot used, here 3, or the lookup would fall outside
    // the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public FragmentRespectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Placed after every field assignment, so the first rebind it requests sees all view
    // references set.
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
    // Returns true only for id 1; the return value tells the caller whether this binding
    // recognized the variable.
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
      // Leaves the flags at 0, so hasPendingBindings returns false until invalidateAll or a field
      // change sets a bit again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
