/*
 * Holds the layout's PinchImageView, fixed once the subclass constructor passes it in, and a
 * CommonViewModel slot that callers may reassign at any time.
 */
package com.ps.rc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ps.rc.customview.PinchImageView;
import com.ps.rc.viewmodel.CommonViewModel;

public abstract class FragmentDisplayBinding extends ViewDataBinding {

	public final PinchImageView pinchImageView;
	public CommonViewModel viewModel;

	public FragmentDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount, PinchImageView pinchImageView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.pinchImageView = pinchImageView;
	}
}
