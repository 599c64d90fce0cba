/*
 * Holds two TextView references from one inflated layout and a CommonViewModel slot. The subclass
 * finds the views and passes them in, and this constructor stores them after the base binding is
 * set up.
 */
package com.ps.rc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ps.rc.viewmodel.CommonViewModel;

public abstract class FragmentRespectBinding extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  public CommonViewModel mViewModel;

  public FragmentRespectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
