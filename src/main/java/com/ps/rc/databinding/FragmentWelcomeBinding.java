/*
 * Holds the welcome screen's avatar image, an inner LinearLayout and the outer RelativeLayout,
 * plus a CommonViewModel field. The subclass passes in the inflated views, with the root serving
 * as relativeLayout.
 */
package com.ps.rc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ps.base.customview.RoundImageView;
import com.ps.rc.viewmodel.CommonViewModel;

public abstract class FragmentWelcomeBinding extends ViewDataBinding {
  public CommonViewModel mViewModel;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  public FragmentWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView avatar, LinearLayout linearLayout, RelativeLayout relativeLayout) {
    // The view fields are final, so they can only be set here, after the base class has received
    // the field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
  }
}
