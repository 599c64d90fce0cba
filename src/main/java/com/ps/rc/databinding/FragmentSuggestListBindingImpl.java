/*
 * Concrete binding for a layout whose root LinearLayout and one RecyclerView are both handed to
 * the base, so it keeps no view fields of its own. mapBindings fills a 2-slot array with the root
 * at 0 and the ID-mapped list at 1. Rebind state is a single dirty-flag word, set by invalidateAll
 * and view-model notifications and cleared by executeBindings.
 */
package com.ps.rc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ps.rc.R;
import com.ps.rc.viewmodel.CommonViewModel;

public class FragmentSuggestListBindingImpl extends FragmentSuggestListBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // R.id.W0 goes to slot 1, is cast to RecyclerView and is passed as suggestList.
    sViewsWithIds.put(R.id.W0, 1);
  }

  public FragmentSuggestListBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public FragmentSuggestListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    // rootLayout is already assigned by the base constructor at this point, so its mapping tag is
    // cleared through the inherited field.
    this.rootLayout.setTag(null);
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
    // Id 1 is the only accepted variable; any other id returns false without changing state.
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
      // Resets the flags, so hasPendingBindings reports false again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
