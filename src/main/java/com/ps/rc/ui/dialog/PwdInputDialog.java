/*
 * Non-cancelable dialog that collects a password and reports it, or the literal "cancel", through
 * resultCallback. The confirm and cancel buttons, wired in onViewCreated, each run the callback
 * first and then dismiss the dialog.
 */
package com.ps.rc.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ps.rc.R;

import callback.ResultCallback;

import util.ToastUtils;

public class PwdInputDialog extends DialogFragment {


    public ResultCallback resultCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, com.ps.base.R.style.alert_dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside taps are ignored, leaving the two buttons as the only exits.
        setCancelable(false);
        EditText editText=view.findViewById(R.id.et_input);
        // Focus goes to the input field straight away so typing can start without a tap.
        editText.requestFocus();
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirmClicked(editText,v));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancelClicked(v));
    }

    private void onCancelClicked(View v) {

        if (resultCallback!=null){
            resultCallback.onResult("cancel");
        }
        dismissAllowingStateLoss();
    }

    private void onConfirmClicked(EditText editText, View v) {
        // Only empty text is rejected, with a toast, and the dialog stays open. Whitespace-only
        // input is accepted and is reported untrimmed.
        if (!TextUtils.isEmpty( editText.getText().toString())){
            if (resultCallback!=null){
                resultCallback.onResult(editText.getText().toString());
            }
            dismissAllowingStateLoss();
        }else {
            ToastUtils.Companion.showToast("请输入密码");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_pwd, null);
    }

    /**
     * Chainable setter, used to attach the callback before the dialog is shown.
     */
    public PwdInputDialog setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
        return this;
    }
}
