/*
 * Non-cancelable dialog that asks for a phone number in the et_phone field. Confirm trims the
 * text, validates it with PhoneUtil and reports the trimmed value. Cancel reports the literal
 * "cancel". Both paths call the callback before dismissing, and an invalid number keeps the dialog
 * open with a toast.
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

import validator.PhoneUtil;

public class RCWhiteDialog extends DialogFragment {


    public ResultCallback resultCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, com.ps.base.R.style.alert_dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cancelling is off, so only the confirm and cancel buttons close the dialog.
        setCancelable(false);
         // Unlike the sibling input dialogs, this one does not request focus for its field.
         EditText editText=view.findViewById(R.id.et_phone);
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
        // Validation and the callback both use the trimmed text.
        if (PhoneUtil.Validator.isValidPhone( editText.getText().toString().trim())){
            if (resultCallback!=null){
                resultCallback.onResult(editText.getText().toString().trim());
            }
            // Reached only after a valid number, so a failed check never closes the dialog.
            dismissAllowingStateLoss();
        }else {
            ToastUtils.Companion.showToast("请输入正确的手机号");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's layout_ attributes are ignored.
        return inflater.inflate(R.layout.dialog_input, null);
    }

    public RCWhiteDialog setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
        return this;
    }
}
