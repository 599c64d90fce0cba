/*
 * Keeps final references to the views of the mine layout, plus the CommonViewModel the layout
 * binds to. Each view is stored once, from the constructor parameter of the same name, and can't
 * be reassigned afterwards. Many parameters share a type (twenty are TextView and six are View),
 * so swapping two arguments still compiles but wires a field to the wrong view. MineFragment reads
 * these fields after its view is created to set texts, visibility and click listeners.
 */
package com.ps.rc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ps.rc.viewmodel.CommonViewModel;

/** Base binding of the mine layout: the views FragmentMineBindingImpl finds, in its constructor order, named by id. */
public abstract class FragmentMineBinding extends ViewDataBinding {
  public final RelativeLayout a;
  public final com.scwang.smart.refresh.header.MaterialHeader P;
  public final com.ps.base.customview.RoundImageView f0;
  public final LinearLayout H0;
  public final RelativeLayout Z0;
  public final LinearLayout b1;
  public final RelativeLayout h1;
  /**
   * MineFragment hangs its reload on this pull-to-refresh container and also passes it to the
   * presenter's profile load.
   */
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
  public final TextView A1;
  public final TextView C1;
  public final TextView N1;
  public final TextView P1;
  public final TextView f2;
  public final TextView g2;
  public final TextView n2;
  public final TextView r2;
  public final TextView t2;
  public final TextView w2;
  public final TextView x2;
  public final TextView A2;
  public final TextView E2;
  public final TextView F2;
  public final TextView I2;
  public final TextView O2;
  public final TextView P2;
  public final TextView Q2;
  public final View X2;
  public final View Z2;
  public final View a3;
  public final View b3;
  public final View c3;
  public final View d3;

  /**
   * Unlike the view fields, this one is neither final nor set by the constructor, so it stays null
   * until something assigns it.
   */
  public CommonViewModel mViewModel;

  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RelativeLayout a
      , com.scwang.smart.refresh.header.MaterialHeader P
      , com.ps.base.customview.RoundImageView f0
      , LinearLayout H0
      , RelativeLayout Z0
      , LinearLayout b1
      , RelativeLayout h1
      , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
      , TextView A1
      , TextView C1
      , TextView N1
      , TextView P1
      , TextView f2
      , TextView g2
      , TextView n2
      , TextView r2
      , TextView t2
      , TextView w2
      , TextView x2
      , TextView A2
      , TextView E2
      , TextView F2
      , TextView I2
      , TextView O2
      , TextView P2
      , TextView Q2
      , View X2
      , View Z2
      , View a3
      , View b3
      , View c3
      , View d3
      ) {
    // _localFieldCount tells ViewDataBinding how many observable fields the layout's expressions
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.P = P;
    this.f0 = f0;
    this.H0 = H0;
    this.Z0 = Z0;
    this.b1 = b1;
    this.h1 = h1;
    this.refreshLayout = refreshLayout;
    this.A1 = A1;
    this.C1 = C1;
    this.N1 = N1;
    this.P1 = P1;
    this.f2 = f2;
    this.g2 = g2;
    this.n2 = n2;
    this.r2 = r2;
    this.t2 = t2;
    this.w2 = w2;
    this.x2 = x2;
    this.A2 = A2;
    this.E2 = E2;
    this.F2 = F2;
    this.I2 = I2;
    this.O2 = O2;
    this.P2 = P2;
    this.Q2 = Q2;
    this.X2 = X2;
    this.Z2 = Z2;
    this.a3 = a3;
    this.b3 = b3;
    this.c3 = c3;
    this.d3 = d3;
  }
}
