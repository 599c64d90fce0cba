/*
 * Keeps the login layout's views as final public fields set once in the constructor, and a
 * viewModel field that callers assign. The first three arguments initialise ViewDataBinding, and
 * most fields are assigned from the parameter of the same name.
 */
package com.ps.rc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.ps.base.customview.ClearEditText;
import com.ps.base.customview.PasswordEditText;
import com.ps.base.customview.RoundImageView;
import com.ps.rc.customview.TimingTextView;
import com.ps.rc.viewmodel.CommonViewModel;

/**
 * The login screen's views (layout v) under the names login.LoginFragment reads; the parameters
 * follow FragmentLoginBindingImpl's order. phoneTabLayout and pwdTabLayout are the two tab areas (the
 * screen's only listeners on them); one login button serves both forms (pwdLoginButton).
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
    /**
     * The field types are the widgets the layout uses, including the module's own ClearEditText,
     * PasswordEditText, RoundImageView and TimingTextView, so callers get them without casts.
     */
    public final AppCompatCheckBox agreeCheckBox;
    public final ClearEditText codeEditText;
    public final ClearEditText emailEditText;
    public final ClearEditText inviteEditText;
    public final ClearEditText phoneEditText;
    public final PasswordEditText pwdEditText;
    public final ImageView closeButton;
    public final RoundImageView avatarImage;
    public final LinearLayout topBar;
    public final LinearLayout llPhone;
    public final LinearLayout llPwd;
    /**
     * These are the two tab containers; each tab's text view and underline view are separate
     * fields below.
     */
    public final RelativeLayout phoneTabLayout;
    public final RelativeLayout pwdTabLayout;
    public final NestedScrollView scrollView;
    public final TextView agreementLink;
    public final TextView phoneLoginButton;
    public final TextView pwdLoginButton;
    public final TextView loginHintText;
    public final TextView phoneTab;
    public final TextView privacyLink;
    public final TextView pwdTab;
    public final TextView registerLink;
    public final TextView forgotPwdLink;
    /**
     * getTask().start(seconds) runs its countdown, and isCounting tells whether one is under way.
     */
    public final TimingTextView sendCodeButton;
    public final TextView loginTitleText;
    public final TextView loginTipText;
    public final View phoneTabLine;
    public final View pwdTabLine;
    /**
     * Not assigned in the constructor, so it is null until set.
     */
    public CommonViewModel viewModel;

    /**
     * Twenty-seven views follow the three ViewDataBinding arguments, and callers must pass them in
     * this order.
     */
    public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatCheckBox agreeCheckBox, ClearEditText codeEditText, ClearEditText emailEditText,
            ClearEditText inviteEditText, ClearEditText phoneEditText, PasswordEditText pwdEditText,
            ImageView closeButton, RoundImageView avatarImage, LinearLayout topBar, LinearLayout llPhone,
            LinearLayout llPwd, RelativeLayout phoneTabLayout, RelativeLayout pwdTabLayout, NestedScrollView scrollView,
            TextView agreementLink, TextView phoneLoginButton, TextView loginHintText, TextView phoneTab,
            TextView privacyLink, TextView pwdTab, TextView registerLink, TextView forgotPwdLink,
            TimingTextView sendCodeButton, TextView loginTitleText, TextView loginTipText, View phoneTabLine,
            View pwdTabLine) {
        // ViewDataBinding is initialised before any field is set, as Java requires the super call
        // to come first.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field is set exactly once here, and a null argument stays null.
        this.agreeCheckBox = agreeCheckBox;
        this.codeEditText = codeEditText;
        this.emailEditText = emailEditText;
        this.inviteEditText = inviteEditText;
        this.phoneEditText = phoneEditText;
        this.pwdEditText = pwdEditText;
        this.closeButton = closeButton;
        this.avatarImage = avatarImage;
        this.topBar = topBar;
        this.llPhone = llPhone;
        this.llPwd = llPwd;
        this.phoneTabLayout = phoneTabLayout;
        this.pwdTabLayout = pwdTabLayout;
        this.scrollView = scrollView;
        this.agreementLink = agreementLink;
        this.phoneLoginButton = phoneLoginButton;
        this.pwdLoginButton = phoneLoginButton;
        this.loginHintText = loginHintText;
        this.phoneTab = phoneTab;
        this.privacyLink = privacyLink;
        this.pwdTab = pwdTab;
        this.registerLink = registerLink;
        this.forgotPwdLink = forgotPwdLink;
        this.sendCodeButton = sendCodeButton;
        this.loginTitleText = loginTitleText;
        this.loginTipText = loginTipText;
        this.phoneTabLine = phoneTabLine;
        this.pwdTabLine = pwdTabLine;
    }
}
