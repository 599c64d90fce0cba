/*
 * Resets a forgotten password by email in two steps: the user asks for a code, which is generated
 * on the device and mailed on a background executor, then submits the code with a new password.
 * The submit path sends the request only when the entered code and email equal verifyCode and
 * verifyEmail, which are set only after a successful send. The time of the last send is saved in
 * PreferenceStore so that reopening the screen resumes the 60-second resend countdown. Text
 * watchers on all four inputs recompute whether the buttons are enabled.
 */
package com.ps.rc.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import net.rx.ResponseSubscriber
import com.google.gson.JsonObject
import com.ps.base.basic.BaseFragment
import com.ps.base.bean.BasicBean
import com.ps.rc.R
import com.ps.rc.databinding.FragmentForgotBinding
import com.ps.rc.viewmodel.CommonViewModel
import util.AppContextHolder
import util.DialogUtils
import util.ToastUtils
import mail.MailUtils
import me.yokeyword.fragmentation.SupportFragment
import app.network.ApiClient
import app.network.SubscriptionHelper
import app.reward.UserManager
import validator.PhoneUtil
import storage.PreferenceStore

/**
 * Opened through the companion start, whose optional Bundle can carry an "email" entry that
 * prefills the address field.
 */
class ForgotPwdFragment : BaseFragment<FragmentForgotBinding, CommonViewModel>() {

    /**
     * Empty means no code is pending, and submit then stops with a toast. Every reset outcome
     * (success, error or finish) clears it, so a mailed code backs at most one reset request.
     */
    var verifyCode: String = ""

    // the address verifyCode was mailed to; the code resets only this account's password
    var verifyEmail: String = ""

    override fun createViewModel(): CommonViewModel {
        return CommonViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_forgot
    }

    override fun getTitleColorRes(): Int {
        return R.color.title_color
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.status_bar_color
    }

    override fun loadData() {

    }

    override fun getBindingVariableId(): Int {
        return 1
    }

    /**
     * Dispatches on the clicked view's id; v!! throws if a null view is ever passed.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.timingText -> {
                if (!PhoneUtil.Validator.isValidEmail(binding.emailEditText.text.toString().trim())) {
                    ToastUtils.showToast("请输入正确的邮箱")
                    return
                }

                // To prevent user clicks during countdown
                if (binding.timingTextView.isCounting()) {
                    return
                }

                val progressDialog = DialogUtils.showLoading(fragmentManager)

                // The code stays local to this click and is copied into verifyCode only if
                // sendMail reports success, so a failed send keeps any earlier pending code.
                val code = MailUtils.generateCode(4)
                val email = binding.emailEditText.text.toString().trim()

                // sendMail runs off the main thread, and the outcome is handled on the UI thread.
                // If the fragment has no activity by then, the block is skipped and the code is
                // never stored.
                AppContextHolder.getExecutor().execute {
                    val success = MailUtils.sendMail(
                        email,
                        AppContextHolder.getContext()!!.getString(R.string.email_subject),
                        "您的验证码是：$code，如非本人操作请忽略。"
                    )

                    activity?.runOnUiThread {
                        progressDialog.dismiss()
                        if (success) {
                            verifyCode = code
                            verifyEmail = email
                            ToastUtils.showSuccess("验证码发送成功，请注意查收")
                            // The saved send time is what onViewCreated reads to resume the
                            // countdown.
                            PreferenceStore.getInstance().put("email_time", System.currentTimeMillis())
                            // 60 matches the 60_000 ms window checked in onViewCreated.
                            binding.timingTextView.task.start(60)
                        } else {
                            ToastUtils.showError("验证码发送失败，请稍后再试")
                        }
                    }
                }
            }

            R.id.submitButton -> {
                // The checks run in order and each returns before the loading dialog appears, so
                // only the first failing rule is reported.
                if (!PhoneUtil.Validator.isValidEmail(binding.emailEditText.text.toString().trim())) {
                    ToastUtils.showError("请输入正确的邮箱")
                    return
                }
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtils.showError("请获取验证码")
                    return
                }
                if (TextUtils.isEmpty(binding.codeEditText.text)) {
                    ToastUtils.showError("请输入验证码")
                    return
                }
                // The length is measured after trimming: "  abc12  " trims to 5 characters and is
                // rejected.
                if (binding.newPasswordEditText.text.toString().trim().length < 6) {
                    ToastUtils.showError("请输入不少于6位密码")
                    return
                }
                // Confirm that the two input passwords are the same.
                if (binding.newPasswordEditText.text.toString().trim() != binding.confirmPasswordEditText.text.toString().trim()) {
                    ToastUtils.showError("两次密码不一致")
                    return
                }

                val progressDialog = DialogUtils.showLoading(fragmentManager)

                // The entered code is compared untrimmed, while the email is trimmed. Editing the
                // email after the code was sent therefore fails here even if the code matches.
                if (binding.codeEditText.text.toString() != verifyCode || binding.emailEditText.text.toString().trim() != verifyEmail) {
                    // The error is shown after 500 ms, and the dialog is dismissed in the same
                    // block only if the fragment and dialog are still attached.
                    binding.timingTextView.postDelayed({
                        if (!isDetached && activity != null && !progressDialog.isDetached) {
                            ToastUtils.showError("验证码错误")
                            progressDialog.dismiss()
                        }
                    }, 500)
                    return
                }

                // The request body carries the trimmed email under the key "phone", along with the
                // trimmed new password.
                val json = JsonObject()
                json.addProperty("phone", binding.emailEditText.text.toString().trim())
                json.addProperty("pwd",binding.newPasswordEditText.text.toString().trim())

                SubscriptionHelper.addSubscription(
                    ApiClient.getApi().resetPwd(json),
                    object : ResponseSubscriber<BasicBean>() {
                        override fun onSuccess(model: BasicBean) {
                            onSuccessHandler(model)
                        }

                        // Any response clears the pending code. A retCode of 200 counts as
                        // success: stored user data is cleared and this screen is replaced by
                        // LoginFragment. Any other code only shows retMsg when it is non-empty.
                        fun onSuccessHandler(model: BasicBean) {
                            verifyCode = ""
                            progressDialog.dismiss()
                            if (model.retCode == 200) {
                                ToastUtils.showSuccess("密码重置成功")
                                UserManager.clear()
                                this@ForgotPwdFragment.startWithPop(LoginFragment())
                            } else {
                                if (!TextUtils.isEmpty(model.retMsg)) {
                                    ToastUtils.showToast(model.retMsg!!);
                                }
                            }
                        }

                        // Clears the code again, so it is empty no matter which callback ends the
                        // request.
                        override fun onFinish() {
                            verifyCode = ""
                        }

                        // Clears the code, shows the message if there is one, and closes the
                        // dialog, leaving the user on this screen to request a new code.
                        override fun showError(errorCode: Int, errorMsg: String?) {
                            verifyCode = ""
                            if (!TextUtils.isEmpty(errorMsg)) {
                                ToastUtils.showToast(errorMsg!!)
                            }
                            progressDialog.dismiss()
                        }
                    },
                    this
                )
            }
        }
    }

    /**
     * Wires the clicks, restores the countdown, prefills the email and attaches the watchers that
     * keep the buttons' enabled state current.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar("重置密码")
        binding.actionButton.setOnClickListener(this)
        binding.timingTextView.setOnClickListener(this)
        // Determine the countdown based on the email address request time.
        if (System.currentTimeMillis() - PreferenceStore.getInstance().getProperty("email_time", 0.toLong()) < 60_000) {
            binding.timingTextView.task.start(60 - (System.currentTimeMillis() - PreferenceStore.getInstance().getProperty("email_time", 0.toLong())) / 1000)
        }
        // The field stays editable only when no user info is stored. The send button is enabled
        // only for a valid prefilled email while no countdown is running.
        arguments?.apply {
            binding.emailEditText.setText(getString("email", ""))
            // Cannot modify login email address
            binding.emailEditText.isEnabled = UserManager.getUserInfo() == null
            binding.timingTextView.isEnabled = PhoneUtil.Validator.isValidEmail(binding.emailEditText.text.toString()) && !binding.timingTextView.isCounting()
        }
        // Determine the 'send verification code' countdown based on the email address request time.
        if (System.currentTimeMillis() - PreferenceStore.getInstance().getProperty("email_time", 0.toLong()) < 60_000) {
            binding.timingTextView.task.start(
                60 - (System.currentTimeMillis() - PreferenceStore.getInstance()
                    .getProperty("email_time", 0.toLong())) / 1000
            )
        }

        binding.emailEditText.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // The action button needs a valid email, a code of at least 3 characters and both
                // password fields non-empty. Submit still re-checks the password length and the
                // match.
                binding.actionButton.isEnabled =
                    PhoneUtil.Validator.isValidEmail(binding.emailEditText.text.toString()) && binding.codeEditText.text.toString().length > 2 && isPasswordInputFilled()
                // Enabling here depends only on email validity, while the click handler separately
                // ignores taps during a countdown.
                binding.timingTextView.isEnabled =
                    PhoneUtil.Validator.isValidEmail(binding.emailEditText.text.toString())
            }
        })

        // The code and password watchers recompute only the action button, with the same
        // expression as the email watcher.
        binding.codeEditText.addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    binding.actionButton.isEnabled =
                        PhoneUtil.Validator.isValidEmail(binding.emailEditText.text.toString()) && binding.codeEditText.text.toString().length > 2 && isPasswordInputFilled()
                }

            },
        )

        binding.newPasswordEditText.addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    binding.actionButton.isEnabled =
                        PhoneUtil.Validator.isValidEmail(binding.emailEditText.text.toString()) && binding.codeEditText.text.toString().length > 2 && isPasswordInputFilled()
                }

            }
        )

        binding.confirmPasswordEditText.addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    binding.actionButton.isEnabled =
                        PhoneUtil.Validator.isValidEmail(binding.emailEditText.text.toString()) && binding.codeEditText.text.toString().length > 2 && isPasswordInputFilled()
                }

            },
        )


    }

    /**
     * Checks only that both fields are non-empty; the 6-character minimum and equality are
     * enforced on submit.
     */
    fun isPasswordInputFilled(): Boolean {
        return !TextUtils.isEmpty(binding.newPasswordEditText.text) && !TextUtils.isEmpty(binding.confirmPasswordEditText.text)
    }

    companion object {

        /**
         * Builds a new instance, attaches args (which may be null) and pushes it onto the given
         * fragment's stack.
         */
        fun start(fragment: SupportFragment, args: Bundle?) {
            ForgotPwdFragment().apply {
                arguments = args
            }.also { fragment.start(it) }
        }

    }
}
