/*
 * Non-cancelable dialog that asks for a web address and reports it through resultCallback. Cancel
 * reports the literal "cancel". Both buttons run the callback first and then dismiss, and input
 * that is too short keeps the dialog open.
 */
package com.ps.rc.ui.dialog;

import android.os.Bundle;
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

public class UrlInputDialog extends DialogFragment {


    public ResultCallback resultCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, com.ps.base.R.style.alert_dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside taps are disabled, so the two buttons are the only exits.
        setCancelable(false);
        EditText editText=view.findViewById(R.id.et_input);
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
        // The only check is length: text must be longer than 5 characters. "abcdef" (6) passes and
        // "http:" (5) fails, and no URL format is checked. Accepted text is reported untrimmed.
        if ( editText.getText().toString().length()>5){
            if (resultCallback!=null){
                resultCallback.onResult(editText.getText().toString());
            }
            dismissAllowingStateLoss();
        }else {
            ToastUtils.Companion.showToast("请输入网页地址");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_url, null);
    }

    /**
     * Returns this so the callback can be set in the same expression that creates the dialog.
     */
    public UrlInputDialog setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
        return this;
    }
}
