package com.ps.rc.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.ps.base.customview.ClearEditText;
import com.ps.base.customview.PasswordEditText;
import com.ps.rc.customview.TimingTextView;
import com.ps.rc.viewmodel.CommonViewModel;
import com.zss.cardview.CardView;

public abstract class FragmentForgotBinding extends ViewDataBinding {

	public final Button actionButton;
	public final ClearEditText emailEditText;
	public final PasswordEditText newPasswordEditText;
	public final PasswordEditText confirmPasswordEditText;
	public final ClearEditText codeEditText;
	public final ImageView imageView;
	public final CardView cardView;
	public final TimingTextView timingTextView;
	/**
	 * Not final and not set here. It stays null until a subclass assigns it.
	 */
	public CommonViewModel viewModel;

	/**
	 * The eight views must come in this exact order. Both ClearEditText and both PasswordEditText
	 * arguments share a type, so swapping email and code, or new and confirm password, still
	 * compiles but fills the wrong fields.
	 */
	public FragmentForgotBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, ClearEditText emailEditText, PasswordEditText newPasswordEditText, PasswordEditText confirmPasswordEditText, ClearEditText codeEditText, ImageView imageView, CardView cardView, TimingTextView timingTextView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionButton = actionButton;
		this.emailEditText = emailEditText;
		this.newPasswordEditText = newPasswordEditText;
		this.confirmPasswordEditText = confirmPasswordEditText;
		this.codeEditText = codeEditText;
		this.imageView = imageView;
		this.cardView = cardView;
		this.timingTextView = timingTextView;
	}
}
