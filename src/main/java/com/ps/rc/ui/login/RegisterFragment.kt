/*
 * Drives a registration form whose verification code is created on the device, mailed to the
 * entered address on a background executor, and kept in the code and codeEmail fields once the
 * send reports success. The submit branch of onClick checks the form in a fixed order and compares
 * the typed code and address against those fields. Only if they match does it post the address,
 * password, invite and ids to the register API, and every response clears code. A send time stored
 * under email_time lets onViewCreated resume the resend countdown when the screen is reopened.
 * Text watchers keep the submit and code buttons enabled only while the inputs look usable.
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
import com.ps.base.dialog.LoadingDialog
import com.ps.rc.R
import com.ps.rc.databinding.FragmentRegisterBinding
import com.ps.rc.ui.WebFragment
import com.ps.rc.viewmodel.CommonViewModel
import util.AppContextHolder
import util.DialogUtils
import util.ToastUtils
import app.reward.UserManager
import mail.MailUtils
import me.yokeyword.fragmentation.SupportFragment
import app.network.ApiClient
import app.network.SubscriptionHelper
import validator.PhoneUtil
import storage.PreferenceStore
import web.WebCallback

class RegisterFragment : BaseFragment<FragmentRegisterBinding, CommonViewModel>() {

    /**
     * Code from the last successful send. Empty means none was sent or a register response has
     * already cleared it, and submission then stops with a prompt to fetch a code.
     */
    var code = ""

    // the address code was mailed to; only that address registers with it
    var codeEmail = ""

    companion object Launcher {
        /**
         * Builds the fragment with the given arguments, which may be null, and starts it from the
         * caller; onViewCreated reads an optional email entry from them.
         */
        fun launch(sFragment: SupportFragment, args: Bundle?) {
            val fragment = RegisterFragment()
            fragment.arguments = args
            sFragment.start(fragment)
        }
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.m
    }

    /**
     * True when both password fields have text; the email and code fields are checked separately
     * in the watchers.
     */
    fun isFormFilled(): Boolean {
        return !TextUtils.isEmpty(binding.passwordInput.text) && !TextUtils.isEmpty(binding.confirmPasswordInput.text)
    }

    override fun createViewModel(): CommonViewModel =
        CommonViewModel()

    /**
     * Runs on the executor thread started in onClick, since MailUtils.send hands back its outcome
     * directly and the call waits for it; the result is posted to the UI thread because the dialog
     * and views are touched there.
     */
    private fun sendVerifyCode(code: String, loadingDialog: LoadingDialog) {
        // The address is read again here rather than passed in, so codeEmail becomes whatever the
        // field holds when this background task runs.
        val email = binding.emailInput.text.toString().trim()
        val success = MailUtils.send(
            email,
            AppContextHolder.getContext()!!.getString(R.string.b),
            "您的验证码是：$code，如非本人操作请忽略。"
        )
        activity?.runOnUiThread { onVerifyCodeSent(loadingDialog, success, this, code, email) }
    }

    /**
     * Only a successful send stores the code and address; a failure leaves any earlier code and
     * codeEmail in place.
     */
    private fun onVerifyCodeSent(
        loadingDialog: LoadingDialog,
        success: Boolean,
        fragment: RegisterFragment,
        code: String,
        email: String
    ) {
        loadingDialog.dismiss()
        if (success) {
            fragment.code = code
            fragment.codeEmail = email
            ToastUtils.showSuccess("验证码发送成功，请注意查收")
            // The saved send time is what onViewCreated uses to resume the countdown.
            PreferenceStore.getInstance().put("email_time", System.currentTimeMillis())
            // While this countdown runs, taps on the code button return early in onClick.
            binding.countdownText.task.start(60)
        } else {
            ToastUtils.showError("验证码发送失败，请稍后再试")
        }
    }

    override fun getTitleColorRes(): Int {
        return R.color.n
    }

    override fun loadData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.D
    }


    override fun getBindingVariableId(): Int {
        return 1
    }

    /**
     * Dispatches by view id: two ids open the privacy policy or user agreement in WebFragment,
     * R.id.e submits, R.id.K2 requests a code, and any other id does nothing.
     */
    override fun onClick(view: View?) {
        val id = view!!.id
        if (id == R.id.n2) {
            val bundle = Bundle()
            bundle.putString("key_web_title", "隐私政策")
            bundle.putString(
                "keyWebUrl",
                UserManager.getPrivacyUrl()
            )
            WebFragment.open(this, bundle, WebCallback())
            return
        } else if (id == R.id.C1) {
            val bundle = Bundle()
            bundle.putString("key_web_title", "用户协议")
            bundle.putString(
                "keyWebUrl",
                UserManager.getUserAgreementUrl()
            )
            WebFragment.open(this, bundle, WebCallback())
            return
        } else if (id == R.id.e) {
            // The trimmed address must pass PhoneUtil.isValid and end with @qq.com.
            if (!PhoneUtil.isValid(binding.emailInput.text.toString().trim()) ||
                !binding.emailInput.text.toString().trim().endsWith("@qq.com")
            ) {
                ToastUtils.showError("请输入正确的QQ邮箱")
                return
            }
            // Each failed check shows one toast and returns, so the user sees only the first
            // problem in this order: no code fetched, empty code input, short password, mismatched
            // confirmation, unchecked agreement box.
            if (TextUtils.isEmpty(this.code)) {
                ToastUtils.showError("请获取验证码")
                return
            }
            if (TextUtils.isEmpty(binding.codeInput.text)) {
                ToastUtils.showError("请输入验证码")
                return
            }
            // Length is taken after trimming, so " abc12 " counts as 5 and is rejected.
            if (binding.passwordInput.text.toString().trim().length < 6) {
                ToastUtils.showError("请输入不少于6位密码")
                return
            }
            if (binding.passwordInput.text.toString().trim() !=
                binding.confirmPasswordInput.text.toString().trim()
            ) {
                ToastUtils.showError("两次密码不一致")
                return
            }
            if (!binding.checkBox.isChecked) {
                ToastUtils.showError("请勾选同意用户协议与隐私政策")
                // Scrolls the container to a y equal to its own height, moving toward the end of
                // the form.
                binding.scrollContainer.smoothScrollTo(0, binding.scrollContainer.height)
                return
            }
            // The dialog is shown before the code comparison, so a mismatch also shows it for half
            // a second.
            val loadingDialog = DialogUtils.showLoading(getFragmentManager())
            if (binding.codeInput.text.toString() != this.code || binding.emailInput.text.toString().trim() != codeEmail) {
                // The mismatch handling is posted 500 ms later on the countdown view, so
                // showCodeMismatch may run after the screen has gone away.
                binding.countdownText.postDelayed({
                    showCodeMismatch(loadingDialog)
                }, 500)
                return
            }
            // The address is sent under the phone key and the trimmed password under pwd; invite
            // may be an empty string.
            val params = JsonObject()
            params.addProperty(
                "phone",
                binding.emailInput.text.toString().trim()
            )
            params.addProperty(
                "pwd",
                binding.passwordInput.text.toString().trim()
            )
            params.addProperty(
                "invite",
                binding.inviteInput.text.toString().trim()
            )
            params.addProperty("ids", UserManager.getIds())
            SubscriptionHelper
                .addSubscription(
                    ApiClient.getApi().register(params),
                    object : ResponseSubscriber<BasicBean>() {
                        // Each callback clears code, so after any response a new code must be
                        // requested before submitting again.
                        override fun onFinish() {
                            code = ""
                        }

                        // The code parameter shadows the field here, so the field is reached
                        // through this@RegisterFragment.
                        override fun showError(code: Int, msg: String?) {
                            this@RegisterFragment.code = ""
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtils.show(msg!!)
                            }
                            loadingDialog.dismiss()
                        }

                        override fun onSuccess(model: BasicBean) {
                            code = ""
                            loadingDialog.dismiss()
                            // A missing retCode or any value other than 200 shows retMsg if
                            // present and keeps the screen open; only 200 shows success and pops
                            // back.
                            if (model.retCode == null || model.retCode != 200) {
                                if (!TextUtils.isEmpty(model.retMsg)) {
                                    ToastUtils.show(model.retMsg!!)
                                }
                                return
                            }
                            ToastUtils.showSuccess("注册成功")
                            pop()
                        }
                    },
                    this
                )
        } else if (id == R.id.K2) {
            if (!PhoneUtil.isValid(
                    binding.emailInput.text.toString().trim()
                ) || !binding.emailInput.text.toString().trim().endsWith("@qq.com")
            ) {
                ToastUtils.show("请输入正确的QQ邮箱")
                return
            }
            // Ignores taps while the countdown runs; it starts only after a successful send.
            if (binding.countdownText.isCounting()) {
                return
            }
            val loadingDialog = DialogUtils.showLoading(fragmentManager)
            // The verification code is generated locally and mailed to the entered address
            val code = MailUtils.generateCode(4)
            // The new code stays local to this task until onVerifyCodeSent stores it on success.
            AppContextHolder.getExecutor()
                .execute { sendVerifyCode(code, loadingDialog) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar("")
        binding.button.setOnClickListener(this)
        binding.countdownText.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
        // If the last send was under 60000 ms ago, the countdown resumes with the remaining whole
        // seconds: 12,500 ms elapsed gives 60 - 12 = 48. With no stored time the default 0 makes
        // elapsed huge, so nothing starts.
        if (System.currentTimeMillis() - PreferenceStore.getInstance()
                .get("email_time", 0L).toLong() < 60000
        ) {
            binding.countdownText.task.start(
                60 - (System.currentTimeMillis() - PreferenceStore
                    .getInstance().get("email_time", 0L).toLong()) / 1000
            )
        }
        if (getArguments() != null) {
            binding.emailInput.setText(getArguments()!!.getString("email", ""))
            // A pre-filled address enables the code button only when it passes PhoneUtil.isValid
            // and no countdown is running.
            binding.countdownText.setEnabled(
                PhoneUtil.isValid(
                    binding.emailInput.text.toString()
                ) && !binding.countdownText.isCounting()
            )
        }
        // Repeats the countdown restore after the arguments have been applied.
        if (System.currentTimeMillis() - PreferenceStore.getInstance()
                .get("email_time", 0L).toLong() < 60000
        ) {
            binding.countdownText.task.start(
                60 - (System.currentTimeMillis() - PreferenceStore
                    .getInstance().get("email_time", 0L).toLong()) / 1000
            )
        }
        // Submit needs a valid address, more than two code characters and both passwords: code
        // "12" keeps it disabled, "123" enables it. Only this email watcher also updates the code
        // button.
        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.button.setEnabled(
                    PhoneUtil.isValid(binding.emailInput.text.toString()) &&
                        binding.codeInput.text.toString().length > 2 && isFormFilled()
                )
                // Unlike the initial state, this ignores a running countdown; taps during it are
                // still rejected in onClick.
                binding.countdownText.setEnabled(
                    PhoneUtil.isValid(
                        binding.emailInput.text.toString()
                    )
                )
            }
        })
        binding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.button.setEnabled(
                    PhoneUtil.isValid(binding.emailInput.text.toString()) &&
                        binding.codeInput.text.toString().length > 2 && isFormFilled()
                )
            }
        })
        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.button.setEnabled(
                    PhoneUtil.isValid(binding.emailInput.text.toString()) &&
                        binding.codeInput.text.toString().length > 2 && isFormFilled()
                )
            }
        })
        binding.confirmPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.button.setEnabled(
                    PhoneUtil.isValid(binding.emailInput.text.toString()) &&
                        binding.codeInput.text.toString().length > 2 && isFormFilled()
                )
            }
        })
    }

    private fun showCodeMismatch(loadingDialog: LoadingDialog) {
        // Returns without a toast or dismissal if the fragment has no activity, or either fragment
        // is detached, when the 500 ms delay ends.
        if (isDetached || getActivity() == null || loadingDialog.isDetached) {
            return
        }
        ToastUtils.showError("验证码错误")
        loadingDialog.dismiss()
    }
}
