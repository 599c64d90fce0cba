/*
 * Concrete binding for a layout with a RelativeLayout root and one VideoView. mapBindings fills a
 * 2-slot array: slot 0 is the root, kept as mboundView0, and slot 1 is the VideoView, found by ID
 * and passed to the base. Rebind state is one dirty-flag word, set by invalidateAll and view-model
 * notifications and cleared by executeBindings.
 */
package com.ps.rc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ps.rc.R;
import com.ps.rc.viewmodel.CommonViewModel;

public class FragmentSampleBindingImpl extends FragmentSampleBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // R.id.g3 is the only ID-mapped view; it goes to slot 1 and is cast to VideoView.
    sViewsWithIds.put(R.id.g3, 1);
  }

  // views
  public final RelativeLayout mboundView0;

  public FragmentSampleBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public FragmentSampleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.VideoView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's mapping tag after the reference is stored.
    this.mboundView0.setTag(null);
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
    // A non-CommonViewModel value under id 1 throws ClassCastException at the cast; null is
    // accepted and clears the view model.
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
    // Example: flags at 0x2 after construction become 0x3 when field 0 changes, and
    // executeBindings then resets them to 0.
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
