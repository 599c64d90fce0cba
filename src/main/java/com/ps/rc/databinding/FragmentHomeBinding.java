/*
 * Holds the home layout's views as final public fields, each set once from the constructor
 * parameter of the same name, plus a mutable viewModel field. The first three constructor
 * arguments go straight to ViewDataBinding.
 */
package com.ps.rc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ps.rc.viewmodel.CommonViewModel;

/** Base binding of the layout FragmentHomeBindingImpl binds: the views it finds, in its constructor order. */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * The fields follow the constructor's parameter order one to one, from appBarLayout to
   * titleText, so a view added to the layout needs a field, a parameter and an assignment.
   */
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;
  public final android.widget.Button homeButton;
  public final com.laikang.jtcameraview.JTCameraView cameraView;
  /**
   * The check boxes are named by position, middle first, then left and right, and the parameters
   * use the same order.
   */
  public final androidx.appcompat.widget.AppCompatCheckBox middleCheckBox;
  public final androidx.appcompat.widget.AppCompatCheckBox leftCheckBox;
  public final androidx.appcompat.widget.AppCompatCheckBox rightCheckBox;
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
  public final com.ps.base.customview.ClearEditText homeEdit;
  public final com.scwang.smart.refresh.header.MaterialHeader refreshHeader;
  public final androidx.appcompat.widget.AppCompatImageView topLeftImage;
  public final androidx.appcompat.widget.AppCompatImageView topRightImage;
  public final android.widget.LinearLayout switchLayout;
  public final android.widget.RelativeLayout topLayout;
  public final android.widget.LinearLayout topCenterLayout;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final android.widget.RelativeLayout bottomLayout;
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
  /**
   * The switches are SwitchButton widgets from a separate library, and the refresh header and
   * layout come from SmartRefreshLayout; all of these classes are named in full rather than
   * imported.
   */
  public final com.suke.widget.SwitchButton topSwitch;
  public final com.suke.widget.SwitchButton middleSwitch;
  public final com.suke.widget.SwitchButton bottomSwitch;
  public final android.widget.TextView switchTitleText;
  public final android.widget.TextView switchHintText;
  public final android.widget.TextView editActionText;
  public final android.widget.TextView subtitleText;
  public final android.widget.TextView titleText;

  /**
   * Not final and not set by the constructor, so it stays null until something assigns it.
   */
  public CommonViewModel viewModel;

  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , android.widget.Button homeButton
      , com.laikang.jtcameraview.JTCameraView cameraView
      , androidx.appcompat.widget.AppCompatCheckBox middleCheckBox
      , androidx.appcompat.widget.AppCompatCheckBox leftCheckBox
      , androidx.appcompat.widget.AppCompatCheckBox rightCheckBox
      , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
      , com.ps.base.customview.ClearEditText homeEdit
      , com.scwang.smart.refresh.header.MaterialHeader refreshHeader
      , androidx.appcompat.widget.AppCompatImageView topLeftImage
      , androidx.appcompat.widget.AppCompatImageView topRightImage
      , android.widget.LinearLayout switchLayout
      , android.widget.RelativeLayout topLayout
      , android.widget.LinearLayout topCenterLayout
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , android.widget.RelativeLayout bottomLayout
      , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
      , com.suke.widget.SwitchButton topSwitch
      , com.suke.widget.SwitchButton middleSwitch
      , com.suke.widget.SwitchButton bottomSwitch
      , android.widget.TextView switchTitleText
      , android.widget.TextView switchHintText
      , android.widget.TextView editActionText
      , android.widget.TextView subtitleText
      , android.widget.TextView titleText
      ) {
    // ViewDataBinding must be built first. It takes the binding component, the root view and the
    // count of local fields the binding observes.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores the view reference passed in. A null argument leaves that field null
    // for good, since the field is final.
    this.appBarLayout = appBarLayout;
    this.homeButton = homeButton;
    this.cameraView = cameraView;
    this.middleCheckBox = middleCheckBox;
    this.leftCheckBox = leftCheckBox;
    this.rightCheckBox = rightCheckBox;
    this.coordinatorLayout = coordinatorLayout;
    this.homeEdit = homeEdit;
    this.refreshHeader = refreshHeader;
    this.topLeftImage = topLeftImage;
    this.topRightImage = topRightImage;
    this.switchLayout = switchLayout;
    this.topLayout = topLayout;
    this.topCenterLayout = topCenterLayout;
    this.recyclerView = recyclerView;
    this.bottomLayout = bottomLayout;
    this.refreshLayout = refreshLayout;
    this.topSwitch = topSwitch;
    this.middleSwitch = middleSwitch;
    this.bottomSwitch = bottomSwitch;
    this.switchTitleText = switchTitleText;
    this.switchHintText = switchHintText;
    this.editActionText = editActionText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
