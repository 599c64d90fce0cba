/*
 * Base binding for a layout holding a root, a content frame, a radio group with three radio
 * buttons and a divider view, each fixed at construction, plus a view model reference the subclass
 * sets. The subclass decides which bindings slot feeds each constructor parameter.
 */
package com.ps.rc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.ps.rc.viewmodel.CommonViewModel;

public abstract class FragmentMainBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;
  public final FrameLayout contentFrame;
  public final RadioGroup tabGroup;
  public final RadioButton firstTabButton;
  public final RadioButton secondTabButton;
  public final RadioButton thirdTabButton;
  public final View tabDivider;

  /**
   * Not final, unlike the views, so setViewModel in the subclass can replace it at any time.
   */
  public CommonViewModel viewModel;

  public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, FrameLayout contentFrame, RadioGroup tabGroup,
      RadioButton firstTabButton, RadioButton secondTabButton, RadioButton thirdTabButton,
      View tabDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentFrame = contentFrame;
    this.tabGroup = tabGroup;
    this.firstTabButton = firstTabButton;
    this.secondTabButton = secondTabButton;
    this.thirdTabButton = thirdTabButton;
    this.tabDivider = tabDivider;
  }
}
