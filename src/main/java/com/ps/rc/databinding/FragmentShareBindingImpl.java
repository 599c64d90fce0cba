/*
 * Concrete binding that maps eighteen views of one layout into an array and splits them. Slots 0
 * to 2 hold a NestedScrollView and two LinearLayouts kept as this class's own fields. Slots 3 to
 * 17, each found by view ID, are cast and passed to the base constructor. A single dirty-flag word
 * tracks rebinds: invalidateAll and view-model notifications set bits, hasPendingBindings reads
 * them, and executeBindings clears them.
 */
package com.ps.rc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ps.rc.R;
import com.ps.rc.viewmodel.CommonViewModel;

public class FragmentShareBindingImpl extends FragmentShareBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Fifteen entries, slots 3 through 17, one for each argument the second constructor passes to
   * the base.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Traced: R.id.Y2 lands in slot 3 and is passed as a plain View, the last base argument;
    // R.id.f lands in slot 12 and is passed first, as a LinearLayout.
    sViewsWithIds.put(R.id.Y2, 3);
    sViewsWithIds.put(R.id.D2, 4);
    sViewsWithIds.put(R.id.L2, 5);
    sViewsWithIds.put(R.id.G1, 6);
    // Slot 7 is one of the five SwitchButton casts, alongside slots 14 to 17.
    sViewsWithIds.put(R.id.u1, 7);
    sViewsWithIds.put(R.id.a2, 8);
    sViewsWithIds.put(R.id.S2, 9);
    sViewsWithIds.put(R.id.T2, 10);
    sViewsWithIds.put(R.id.F0, 11);
    sViewsWithIds.put(R.id.f, 12);
    sViewsWithIds.put(R.id.m2, 13);
    sViewsWithIds.put(R.id.x1, 14);
    sViewsWithIds.put(R.id.w1, 15);
    sViewsWithIds.put(R.id.r1, 16);
    sViewsWithIds.put(R.id.s1, 17);
  }

  // views
  public final NestedScrollView scrollContainer;

  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public FragmentShareBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 18 slots cover indices 0 through 17; the highest slot used, 17, must stay below this size.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  public FragmentShareBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base parameter order, not slot order, so reordering either side changes
    // which view each base parameter receives.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[11]
        , (com.suke.widget.SwitchButton) bindings[16]
        , (com.suke.widget.SwitchButton) bindings[17]
        , (com.suke.widget.SwitchButton) bindings[7]
        , (com.suke.widget.SwitchButton) bindings[15]
        , (com.suke.widget.SwitchButton) bindings[14]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[13]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (View) bindings[3]
        );
    this.scrollContainer = (androidx.core.widget.NestedScrollView) bindings[0];
    // Each of the three views this class keeps has its mapping tag cleared once its reference is
    // stored.
    this.scrollContainer.setTag(null);
    this.firstLayout = (android.widget.LinearLayout) bindings[1];
    this.firstLayout.setTag(null);
    this.secondLayout = (android.widget.LinearLayout) bindings[2];
    this.secondLayout.setTag(null);
    setRootTag(root);
    // Called after all fields are set; it replaces the all-ones initial flags with 0x2 and
    // requests the first rebind.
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
