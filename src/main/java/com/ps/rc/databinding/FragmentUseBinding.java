/*
 * Declares the use screen's five ImageView fields and its CommonViewModel field. The subclass
 * locates each image in the inflated tree and hands all five to the constructor in order.
 */
package com.ps.rc.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ps.rc.viewmodel.CommonViewModel;

public abstract class FragmentUseBinding extends ViewDataBinding {
  public CommonViewModel mViewModel;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  public FragmentUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
      ImageView fifthImage) {
    // The local field count goes to the base class, which keeps that many observable slots. The
    // five images are stored after that, exactly as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
  }
}
