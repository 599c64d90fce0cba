/*
 * Base binding for a layout exposing one named TextView, locationText, fixed at construction, and
 * a view model reference its subclass assigns.
 */
package com.ps.rc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ps.rc.viewmodel.CommonViewModel;

public abstract class FragmentLocationMapBinding extends ViewDataBinding {
  public final TextView locationText;

  public CommonViewModel viewModel;

  public FragmentLocationMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView locationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationText = locationText;
  }
}
