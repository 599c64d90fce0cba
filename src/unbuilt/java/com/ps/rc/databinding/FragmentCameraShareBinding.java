/*
 * Holds a layout's RelativeLayout container and a video view, both assigned once by the subclass
 * constructor, plus a CommonViewModel field. The first three arguments go unchanged to
 * ViewDataBinding.
 */
package com.ps.rc.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.ps.rc.viewmodel.CommonViewModel;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class FragmentCameraShareBinding extends ViewDataBinding {

	public final RelativeLayout container;
	public final TXCloudVideoView videoView;
	public CommonViewModel viewModel;

	public FragmentCameraShareBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container, TXCloudVideoView videoView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.videoView = videoView;
	}
}
