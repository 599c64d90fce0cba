/*
 * Holds a reference to a single VideoView from one inflated layout and a CommonViewModel slot; the
 * subclass finds the view and passes it to this constructor.
 */
package com.ps.rc.databinding;

import android.view.View;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.ps.rc.viewmodel.CommonViewModel;

public abstract class FragmentSampleBinding extends ViewDataBinding {
  public final VideoView videoView;

  public CommonViewModel mViewModel;

  public FragmentSampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }
}
