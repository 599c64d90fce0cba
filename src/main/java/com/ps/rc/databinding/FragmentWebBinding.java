/*
 * Holds the web screen's ProgressBar and WebView together with a WebViewModel. The subclass
 * resolves both views and passes them to the constructor.
 */
package com.ps.rc.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ps.base.viewmodel.WebViewModel;

public abstract class FragmentWebBinding extends ViewDataBinding {
  /**
   * Set through the subclass's setViewModel under variable id 4, not id 1.
   */
  public WebViewModel mViewModel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  public FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webView = webView;
  }
}
