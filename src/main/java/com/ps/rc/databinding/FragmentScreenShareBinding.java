/*
 * Holds typed references to a button, two LinearLayouts, a SwitchButton and two TextViews from one
 * inflated layout, plus a CommonViewModel slot. A subclass casts each located view and passes it
 * to the constructor. The constructor stores them after the base binding is initialized.
 */
package com.ps.rc.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ps.rc.viewmodel.CommonViewModel;
import com.suke.widget.SwitchButton;

public abstract class FragmentScreenShareBinding extends ViewDataBinding {
  public final Button button;

  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final SwitchButton shareSwitch;

  public final TextView firstText;

  public final TextView secondText;

  public CommonViewModel mViewModel;

  /**
   * The subclass's list of casts must follow this parameter order, or a view lands in the wrong
   * field or fails its cast.
   */
  public FragmentScreenShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, LinearLayout firstLayout, LinearLayout secondLayout, SwitchButton shareSwitch,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.shareSwitch = shareSwitch;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
