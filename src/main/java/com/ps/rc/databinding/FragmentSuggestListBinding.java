/*
 * Holds a LinearLayout and a RecyclerView from one inflated layout, plus a CommonViewModel slot. A
 * subclass finds both views and passes them in, and this constructor stores them after the base
 * binding is set up.
 */
package com.ps.rc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ps.rc.viewmodel.CommonViewModel;

public abstract class FragmentSuggestListBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final RecyclerView suggestList;

  public CommonViewModel mViewModel;

  public FragmentSuggestListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView suggestList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.suggestList = suggestList;
  }
}
