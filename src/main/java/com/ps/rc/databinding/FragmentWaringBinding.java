/*
 * Carries only the CommonViewModel field for the waring screen, which exposes no named views. The
 * constructor forwards everything to the base class.
 */
package com.ps.rc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ps.rc.viewmodel.CommonViewModel;

public abstract class FragmentWaringBinding extends ViewDataBinding {
  public CommonViewModel mViewModel;

  public FragmentWaringBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
