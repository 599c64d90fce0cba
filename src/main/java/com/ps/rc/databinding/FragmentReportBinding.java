/*
 * Holds typed references to one layout's button and two ClearEditText inputs, plus a
 * CommonViewModel slot. A subclass finds and casts the views and passes them to the constructor,
 * which stores them after the base binding is initialized.
 */
package com.ps.rc.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.ps.base.customview.ClearEditText;
import com.ps.rc.viewmodel.CommonViewModel;

public abstract class FragmentReportBinding extends ViewDataBinding {
  public final Button button;

  public final ClearEditText firstInput;

  public final ClearEditText secondInput;

  public CommonViewModel mViewModel;

  public FragmentReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ClearEditText firstInput, ClearEditText secondInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
  }
}
