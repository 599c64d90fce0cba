/*
 * Configurable confirm dialog with a phone-number field that is prefilled from UserManager.
 * Callers set the public fields or the chained setters before showing it. onViewCreated reads them
 * once to apply texts, colors and the dark theme. A valid number is reported through
 * resultCallback, and the cancel icon reports "cancel". startCountdown can also drive a countdown
 * on the Timer: once per second a task on the UI thread shows the remaining seconds on the confirm
 * label. At zero it dismisses the dialog, and any dismissal cancels the Timer.
 */
package com.ps.rc.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.ps.base.R;

import app.reward.UserManager;

import java.util.Timer;
import java.util.TimerTask;

import callback.ResultCallback;

import util.ScreenUtils;
import util.ToastUtils;

import validator.PhoneUtil;

public class FaceInputConfirmDialog extends DialogFragment {
    public ResultCallback resultCallback;
    public String titleText;
    public String contentText;
    public String confirmText;
    public String defaultInput="";
    /**
     * One Timer per instance. onDismiss cancels it, and a cancelled Timer rejects new tasks with
     * IllegalStateException, so startCountdown works only before the first dismissal.
     */
    public Timer countdownTimer=new Timer();
    public String extraButtonText;
    public View.OnClickListener extraClickListener;
    /**
     * Read in onViewCreated. setCancelableOption also applies it directly once the view exists.
     */
    public boolean cancelable=false;
    /**
     * When false, a valid confirm reports the number but leaves the dialog shown, so the caller
     * has to dismiss it.
     */
    public boolean dismissOnConfirm=true;
    /**
     * False swaps the card, title, confirm, description and sub-text colors to the dark_ resources
     * in onViewCreated.
     */
    public boolean themeLight=true;
    /**
     * For titleColor, confirmColor and buttonColor, 0 means keep the layout's color. Any other
     * value is treated as a color resource id for getResources().getColor.
     */
    public int titleColor=0;
    public int confirmColor=0;
    public int buttonColor=0;
    public String subText;
    public boolean subTextVisible=true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.alert_dialog);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the dialog window exists. The width is 80% of the screen, truncated to int,
        // so a 1080 px screen gives 864 px.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (ScreenUtils.getScreenWidth(getContext())*0.8);//设置宽度
        window.setAttributes(lp);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(cancelable);
        if (!themeLight){
            ((CardView)view.findViewById(R.id.cv_main)).setCardBackgroundColor(getResources().getColor(R.color.dark_card_bg));
            ((TextView)view.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.dark_title));
            ((TextView)view.findViewById(R.id.tv_confirm)).setTextColor(getResources().getColor(R.color.dark_confirm));
            ((TextView)view.findViewById(R.id.tv_desc)).setTextColor(getResources().getColor(R.color.dark_desc));
            ((TextView)view.findViewById(R.id.tv_second)).setTextColor(getResources().getColor(R.color.dark_second));
        }
        // With no title, the cancel icon is hidden and the confirm text gets the confirm_no_title
        // color. A later non-zero confirmColor overrides that color.
        if (TextUtils.isEmpty(titleText)){
            view.findViewById(R.id.iv_cancel).setVisibility(View.GONE);
            ((TextView)view.findViewById(R.id.tv_confirm)).setTextColor(getResources().getColor(R.color.confirm_no_title));
        }else {
            ((TextView)view.findViewById(R.id.tv_title)).setText(titleText);
        }
        ((TextView)view.findViewById(R.id.tv_confirm)).setText(confirmText);
        ((TextView)view.findViewById(R.id.tv_desc)).setText(contentText);
        if (TextUtils.isEmpty(subText)){
            view.findViewById(R.id.tv_second).setVisibility(View.GONE);
        }else {
            ((TextView)view.findViewById(R.id.tv_second)).setText(subText);
        }
        // subTextVisible sets tv_second to VISIBLE or INVISIBLE; INVISIBLE still reserves the
        // view's space in the layout.
        view.findViewById(R.id.tv_second).setVisibility(subTextVisible?View.VISIBLE:View.INVISIBLE);
        if (!subTextVisible){
            // With the sub-text hidden, the description is made fully opaque and set to 16sp.
            view.findViewById(R.id.tv_desc).setAlpha(1);
            ((TextView)view.findViewById(R.id.tv_desc)).setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        }
        if(confirmColor!=0){
            ((TextView)view.findViewById(R.id.tv_confirm)).setTextColor(getResources().getColor(confirmColor));
        }
        // A non-zero buttonColor also sets the extra button's listener and text. The two checks
        // below apply the same text and listener on their own, without a color.
        if(buttonColor!=0){
            ((TextView) view.findViewById(R.id.tv_extraButton)).setTextColor(getResources().getColor(buttonColor));
            view.findViewById(R.id.tv_extraButton).setOnClickListener(extraClickListener);
            ((TextView) view.findViewById(R.id.tv_extraButton)).setText(extraButtonText);
        }
        if (extraButtonText!=null){
            ((TextView) view.findViewById(R.id.tv_extraButton)).setText(extraButtonText);
        }
        if (extraClickListener!=null){
            view.findViewById(R.id.tv_extraButton).setOnClickListener(extraClickListener);
        }
        // A custom title color also makes the title fully opaque and bold.
        if(titleColor!=0){
            ((TextView)view.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(titleColor));
            view.findViewById(R.id.tv_title).setAlpha(1);
            ((TextView)view.findViewById(R.id.tv_title)).setTypeface(Typeface.DEFAULT_BOLD);
        }
        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> onCancelClicked(v));
        EditText editText=view.findViewById(R.id.et_input);
        // The field starts with the phone stored in UserManager, not with defaultInput.
        editText.setText(UserManager.Companion.getPhone());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirmClicked(editText,v));
    }

    /**
     * Unlike the confirm path, this path dismisses first and then reports "cancel".
     */
    private void onCancelClicked(View v) {
        dismissAllowingStateLoss();
        if (resultCallback!=null){
            resultCallback.onResult("cancel");
        }
    }

    public final void onConfirmClicked(EditText editText,View v) {
        // Invalid input shows a toast and returns, so the dialog stays open and no callback runs.
        if (!PhoneUtil.Validator.isValidPhone(editText.getText().toString())) {
            ToastUtils.Companion.showToast("请输入正确的手机号");
            return;
        }
        if (dismissOnConfirm) {
            dismissAllowingStateLoss();
        }
        if (resultCallback!=null){
            resultCallback.onResult(editText.getText().toString());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_face_input_confirm, null);
    }

    public FaceInputConfirmDialog setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
        return this;
    }

    public FaceInputConfirmDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }
    /**
     * Unboxes the Boolean, so passing null throws NullPointerException. Before the view exists,
     * onViewCreated applies the value instead.
     */
    public FaceInputConfirmDialog setCancelableOption(Boolean cancelable) {
        this.cancelable = cancelable;
        if(getView()!=null){
            setCancelable(this.cancelable);
        }
        return this;
    }

    /**
     * Only read in onViewCreated, so calls made after the view exists have no visible effect.
     */
    public FaceInputConfirmDialog setThemeLight(Boolean themeLight) {
        this.themeLight = themeLight;

        return this;
    }


    public FaceInputConfirmDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public FaceInputConfirmDialog setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public FaceInputConfirmDialog setExtraButtonText(String extraButtonText) {
        this.extraButtonText = extraButtonText;
        return this;
    }
    public FaceInputConfirmDialog setExtraClickListener(View.OnClickListener clickListener) {
        this.extraClickListener = clickListener;
        return this;
    }
    /**
     * Once the view exists, the color is applied immediately and must be a valid color resource
     * id. Earlier calls are applied by onViewCreated.
     */
    public FaceInputConfirmDialog setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
        if(getView()!=null) {
            ((TextView)getView().findViewById(R.id.tv_extraButton)).setTextColor(getResources().getColor(buttonColor));
        }
        return this;
    }
    public FaceInputConfirmDialog setSubText(String subText) {
        this.subText = subText;
        return this;
    }
    // Shows the remaining seconds on the confirm button and dismisses the dialog at zero
    public class CountdownTask extends TimerTask{
        /**
         * The first tick runs at once and shows 9, and each later tick lowers the count by one
         * second. The tick that reaches 0 runs about 9 seconds after start and dismisses the
         * dialog. The label reads confirmText followed by the count in parentheses, e.g. "OK(9)".
         */
        public int secondsLeft=10;
        public final void tick(){
            // Skips the tick while detached, after the state is saved (dismiss() would then throw)
            // or while there is no view (not yet made, or gone after a dismiss). The count pauses
            // instead of advancing.
            if(isDetached()||isStateSaved()||getView()==null){
                return;
            }
            // A skipped tick leaves the count unchanged, so any time spent paused stretches the
            // total countdown.
            secondsLeft--;
            ((TextView)getView().findViewById(R.id.tv_confirm)).setText(confirmText+"("+secondsLeft+")");
            if (secondsLeft==0){
                // The timer is cancelled before dismiss(). onDismiss cancels it again, which is
                // harmless because Timer.cancel can be called more than once.
                countdownTimer.cancel();
                dismiss();
            }
        }
        @Override
        public void run() {
            // run executes on the Timer's background thread, so the tick is posted to the UI
            // thread, where views may be touched. Without an activity the tick is dropped and the
            // count does not advance.
            if (getActivity()!=null){
                getActivity().runOnUiThread(()->tick());
            }
        }
    }
    public void startCountdown(){
        // No initial delay, then a repeat every 1000 ms with fixed delay measured between runs.
        countdownTimer.schedule(new CountdownTask(),0,1*1000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cancelling here stops the ticks whatever way the dialog closes: the button, the
        // countdown or cancellation.
        countdownTimer.cancel();
    }
}
