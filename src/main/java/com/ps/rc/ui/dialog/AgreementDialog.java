/*
 * Non-cancelable dialog that greets the user with the app name and offers links to the user
 * agreement and the privacy policy. The confirm button reports "ok" and the cv_pop view reports
 * "pop" to the ResultCallback, and both then close the dialog. Each link closes the dialog without
 * any callback and opens AgreementWebFragment from the current top fragment. The web fragment
 * receives a Bundle holding a title and a URL taken from UserManager.
 */
package com.ps.rc.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ps.rc.R;

import app.reward.UserManager;

import java.util.Objects;

import me.yokeyword.fragmentation.SupportFragment;

import callback.ResultCallback;

import util.AppContextHolder;

public class AgreementDialog extends DialogFragment {


    public ResultCallback resultCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, com.ps.base.R.style.alert_dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With cancelling off, every exit goes through one of the four click handlers wired below.
        setCancelable(false);
        view.findViewById(R.id.cv_pop).setOnClickListener(v -> onPopClicked(v));
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> onOkClicked(v));
        ((TextView) view.findViewById(R.id.tv_welcome)).setText("欢迎使用"+getResources().getString(R.string.app_name)+"!");
        ((TextView) view.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.app_name));
        view.findViewById(R.id.tv_user_agreement).setOnClickListener(v->openUserAgreement(v));
        view.findViewById(R.id.tv_privacy_policy).setOnClickListener(v->openPrivacyPolicy(v));
    }

    private void onOkClicked(View v) {
        if (resultCallback!=null){
            resultCallback.onResult("ok");
        }
        dismissAllowingStateLoss();
    }

    private void onPopClicked(View v) {
        if (resultCallback!=null){
            resultCallback.onResult("pop");
        }
        dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_agreement, null);
    }

    /**
     * Returns this so the callback can be chained onto construction before show().
     */
    public AgreementDialog setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
        return this;
    }

    private void openUserAgreement(View v) {
        // The dialog is dismissed first, and this path never calls resultCallback, so the caller
        // gets no result for this exit.
        dismissAllowingStateLoss();
        Bundle bundle=new Bundle();
        bundle.putString("key_web_title","用户协议");
        // The URL comes from UserManager at click time, not when the dialog is created.
        bundle.putString("keyWebUrl", UserManager.getUserAgreementUrl());
        SupportFragment fragment=(SupportFragment)AppContextHolder.Companion.getInstance().getTopFragment();
        // Throws NullPointerException when AppContextHolder has no top fragment. The cast before
        // it also requires that fragment to be a SupportFragment.
        Objects.requireNonNull(fragment);
        AgreementWebFragment.Companion.start(fragment,bundle);
    }

    public final void openPrivacyPolicy(View v) {
        // Follows openUserAgreement step for step and changes only the title and the URL source.
        dismissAllowingStateLoss();
        Bundle bundle=new Bundle();
        bundle.putString("key_web_title","隐私政策");
        bundle.putString("keyWebUrl", UserManager.getPrivacyPolicyUrl());
        SupportFragment fragment=(SupportFragment)AppContextHolder.Companion.getInstance().getTopFragment();
        Objects.requireNonNull(fragment);
        AgreementWebFragment.Companion.start(fragment,bundle);
    }
}
