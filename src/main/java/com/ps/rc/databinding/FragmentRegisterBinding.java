/*
 * Holds typed references to the thirteen views of one inflated layout as public final fields that
 * callers read directly, plus a CommonViewModel slot. A subclass finds each view in the inflated
 * tree, casts it and passes it to the constructor. The constructor stores them once the base
 * binding is set up with the root and its observable field count. The view fields never change
 * after construction.
 */
package com.ps.rc.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.ps.base.customview.ClearEditText;
import com.ps.base.customview.PasswordEditText;
import com.ps.rc.customview.TimingTextView;
import com.ps.rc.viewmodel.CommonViewModel;
import com.zss.cardview.CardView;

public abstract class FragmentRegisterBinding extends ViewDataBinding {
  public final Button button;

  public final AppCompatCheckBox checkBox;

  public final ClearEditText emailInput;

  public final ClearEditText inviteInput;

  public final PasswordEditText passwordInput;

  public final PasswordEditText confirmPasswordInput;

  public final ClearEditText codeInput;

  public final ImageView avatarImage;

  public final NestedScrollView scrollContainer;

  public final CardView card;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TimingTextView countdownText;

  /**
   * Null until a subclass's setViewModel or setVariable stores a value; it is not final, so it can
   * be replaced at any time.
   */
  public CommonViewModel mViewModel;

  /**
   * The super call must come first, so the base records the root and observable slot count before
   * any view field is assigned; a wrong view type fails earlier, at the subclass's cast.
   */
  public FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, AppCompatCheckBox checkBox, ClearEditText emailInput,
      ClearEditText inviteInput, PasswordEditText passwordInput,
      PasswordEditText confirmPasswordInput, ClearEditText codeInput, ImageView avatarImage,
      NestedScrollView scrollContainer, CardView card, TextView titleText, TextView subtitleText,
      TimingTextView countdownText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.checkBox = checkBox;
    this.emailInput = emailInput;
    this.inviteInput = inviteInput;
    this.passwordInput = passwordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.codeInput = codeInput;
    this.avatarImage = avatarImage;
    this.scrollContainer = scrollContainer;
    this.card = card;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countdownText = countdownText;
  }
}
