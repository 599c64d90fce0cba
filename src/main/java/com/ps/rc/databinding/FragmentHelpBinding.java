/*
 * Base binding type for a layout exposing no named views; it holds just the view model reference
 * set by its subclass.
 */
package com.ps.rc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ps.rc.viewmodel.CommonViewModel;

public abstract class FragmentHelpBinding extends ViewDataBinding {
  public CommonViewModel viewModel;

  public FragmentHelpBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
