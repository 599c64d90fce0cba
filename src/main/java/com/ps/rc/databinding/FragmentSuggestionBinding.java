/*
 * Holds references to a button and two ClearEditText inputs from one inflated layout, plus a
 * CommonViewModel slot. A subclass locates and casts the views and passes them in, and this
 * constructor stores them after the base binding is set up.
 */
package com.ps.rc.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.ps.base.customview.ClearEditText;
import com.ps.rc.viewmodel.CommonViewModel;

public abstract class FragmentSuggestionBinding extends ViewDataBinding {
  public final Button button;

  public final ClearEditText firstInput;

  public final ClearEditText secondInput;

  public CommonViewModel mViewModel;

  public FragmentSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ClearEditText firstInput, ClearEditText secondInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
  }
}
