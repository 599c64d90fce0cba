/*
 * Holds the track screen's LinearLayout, RecyclerView and TextView, plus the CommonViewModel field
 * that the implementing subclass sets. The subclass finds the three views in the inflated tree and
 * passes them to the constructor.
 */
package com.ps.rc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ps.rc.viewmodel.CommonViewModel;

public abstract class FragmentTrackBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel; nothing in this class reads it.
   */
  public CommonViewModel mViewModel;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  public FragmentTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, RecyclerView recyclerView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }
}
