/*
 * Holds references to a layout's ProgressBar and WebView plus a WebViewModel slot. Subclasses
 * supply the views through the constructor, and unlike viewModel, those view references cannot be
 * reassigned afterward.
 */
package com.ps.rc.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.ps.base.viewmodel.WebViewModel;

public abstract class FragmentAgreementWebBinding extends ViewDataBinding {

	public final ProgressBar progressBar;
	public final WebView webView;
	public WebViewModel viewModel;

	public FragmentAgreementWebBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, WebView webView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.progressBar = progressBar;
		this.webView = webView;
	}
}
