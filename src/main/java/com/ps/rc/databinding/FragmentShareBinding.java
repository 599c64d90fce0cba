/*
 * Keeps final references to the views of the share layout, each stored once from the constructor
 * parameter of the same name, plus the CommonViewModel variable. Five of the views are
 * SwitchButton toggles and the rest are plain LinearLayout, TextView and View. ShareFragment's
 * code uses this type as its binding but reads none of its fields. Arguments of the same type can
 * be swapped without a compile error, so only the caller's order ties each field to its view.
 */
package com.ps.rc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ps.rc.viewmodel.CommonViewModel;

/** Base binding of the layout FragmentShareBindingImpl binds: the views it finds, in its constructor order. */
public abstract class FragmentShareBinding extends ViewDataBinding {
  public final android.widget.LinearLayout f;
  public final android.widget.LinearLayout f0;
  public final com.suke.widget.SwitchButton r1;
  public final com.suke.widget.SwitchButton s1;
  public final com.suke.widget.SwitchButton u1;
  public final com.suke.widget.SwitchButton w1;
  public final com.suke.widget.SwitchButton x1;
  public final android.widget.LinearLayout g1;
  public final android.widget.TextView a2;
  public final android.widget.TextView m2;
  public final android.widget.LinearLayout d2;
  public final android.widget.TextView l2;
  public final android.widget.LinearLayout s2;
  public final android.widget.TextView t2;
  public final android.view.View y2;

  /**
   * This field is neither final nor assigned here, so it is null until set from outside.
   */
  public CommonViewModel mViewModel;

  public FragmentShareBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout f
      , android.widget.LinearLayout f0
      , com.suke.widget.SwitchButton r1
      , com.suke.widget.SwitchButton s1
      , com.suke.widget.SwitchButton u1
      , com.suke.widget.SwitchButton w1
      , com.suke.widget.SwitchButton x1
      , android.widget.LinearLayout g1
      , android.widget.TextView a2
      , android.widget.TextView m2
      , android.widget.LinearLayout d2
      , android.widget.TextView l2
      , android.widget.LinearLayout s2
      , android.widget.TextView t2
      , android.view.View y2
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.f = f;
    this.f0 = f0;
    this.r1 = r1;
    this.s1 = s1;
    this.u1 = u1;
    this.w1 = w1;
    this.x1 = x1;
    this.g1 = g1;
    this.a2 = a2;
    this.m2 = m2;
    this.d2 = d2;
    this.l2 = l2;
    this.s2 = s2;
    this.t2 = t2;
    this.y2 = y2;
  }
}
