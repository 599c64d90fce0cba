/*
 * Base binding for a layout with one named TextView, stored once at construction, plus a mutable
 * view model reference set by its subclass.
 */
package com.ps.rc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ps.rc.viewmodel.CommonViewModel;

public abstract class FragmentLicenseBinding extends ViewDataBinding {
  public final TextView licenseText;

  public CommonViewModel viewModel;

  public FragmentLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView licenseText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.licenseText = licenseText;
  }
}
