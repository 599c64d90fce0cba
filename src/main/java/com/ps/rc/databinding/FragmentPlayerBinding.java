/*
 * Holds final references to one layout's image view, PinchImageView and text view, plus a
 * view-model slot. A subclass builds them from the inflated view tree and passes them in.
 */
package com.ps.rc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentPlayerBinding extends ViewDataBinding {

    public FragmentPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageView,
            com.ps.rc.customview.PinchImageView pinchImageView, android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.pinchImageView = pinchImageView;
        this.textView = textView;
    }

    public final android.widget.ImageView imageView;
    public final com.ps.rc.customview.PinchImageView pinchImageView;
    public final android.widget.TextView textView;
    /**
     * This is not final; it stays null until the subclass's setViewModel assigns it.
     */
    public com.ps.rc.viewmodel.CommonViewModel viewModel;

}
