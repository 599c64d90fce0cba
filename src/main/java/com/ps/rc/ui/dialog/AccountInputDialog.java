/*
 * Modal dialog that collects an account string and reports it, or the literal "cancel", through
 * the public resultCallback field. onCreateView inflates the layout, and onViewCreated wires the
 * confirm and cancel buttons to the two handlers below.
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

public class AccountInputDialog extends DialogFragment {


    public ResultCallback resultCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, com.ps.base.R.style.alert_dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside taps are disabled, so the two buttons are the only ways to
        // close the dialog.
        setCancelable(false);
        EditText editText=view.findViewById(R.id.et_input);
        editText.requestFocus();
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirmClicked(editText,v));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancelClicked(v));
    }

    private void onCancelClicked(View v) {

        if (resultCallback!=null){
            // The callback runs before the dismissal request. With no callback set, the button
            // only closes the dialog.
            resultCallback.onResult("cancel");
        }
        dismissAllowingStateLoss();
    }

    public final void onConfirmClicked(EditText editText, View v) {
        // Only empty text is rejected: a toast asks for the account and the dialog stays open.
        // Whitespace-only text passes and is reported exactly as typed.
        if (!TextUtils.isEmpty( editText.getText().toString())){
            if (resultCallback!=null){
                resultCallback.onResult(editText.getText().toString());
            }
            dismissAllowingStateLoss();
        }else {
            ToastUtils.Companion.showToast("请输入账户");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's layout_ attributes are not applied.
        return inflater.inflate(R.layout.dialog_account, null);
    }

}
