/*
 * A login screen for phone number and SMS code: it checks the input, sends requests through
 * LoginPresenter and handles the results in its LoginView callbacks. initView wires click handling
 * and text watchers that enable the send and login buttons. It also restores an SMS countdown from
 * the send time that SpUtils keeps under sms_time. onSendSmsSuccess writes that time and starts a
 * 60-second countdown, and onLoginSuccess stores the user, posts LoginEvent and pops back.
 * UserManager's login-showing flag is set in onViewCreated and cleared in onDestroy.
 */
package com.ps.rc.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ps.base.basic.BaseFragment
import com.ps.rc.bean.CommonRespBean
import com.ps.rc.bean.UserInfoBean

import lib.common.ad.util.AppUtils
import lib.common.app.databinding.FragmentLoginBinding
import lib.common.app.event.LoginEvent
import lib.common.app.manager.UserManager
import lib.common.app.presenter.LoginPresenter
import lib.common.app.presenter.view.LoginView
import lib.common.app.viewmodel.BaseViewModel
import lib.common.base.util.EventBusUtils
import lib.common.base.util.StatusBarUtils
import lib.common.base.util.ToastUtils
import lib.common.util.SpUtils
import lib.common.util.ValidateUtils

import me.yokeyword.fragmentation.SupportFragment
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator

class LoginFragment : BaseFragment<FragmentLoginBinding, BaseViewModel>(), LoginView {

    companion object {
        /**
         * Opens the screen for a result with request code 1; the bundle may carry a phone number
         * to prefill.
         */
        fun start(fragment: SupportFragment, bundle: Bundle?) {
            val loginFragment = LoginFragment()
            loginFragment.arguments = bundle
            fragment.startForResult(loginFragment, 1)
        }
    }

    var presenter: LoginPresenter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UserManager.setLoginShowing(true)
        // Pushes content below the status bar by adding its height to the existing top padding.
        binding.llContent.setPadding(
            binding.llContent.paddingLeft,
            binding.llContent.paddingTop + StatusBarUtils.getStatusBarHeight(context!!),
            binding.llContent.paddingRight,
            binding.llContent.paddingBottom
        )
        setFragmentAnimator(DefaultVerticalAnimator())
    }

    override fun onDestroy() {
        super.onDestroy()
        UserManager.setLoginShowing(false)
    }

    override fun initView() {
        presenter = LoginPresenter(this)
        binding.btnLogin.setOnClickListener(this)
        binding.tvSendSms.setOnClickListener(this)
        binding.tvUserAgreement.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.tvPrivacyPolicy.setOnClickListener(this)
        binding.cbAgree.setOnClickListener(this)
        // Resume the countdown if a code was sent less than a minute ago
        if (System.currentTimeMillis() - SpUtils.getInstance()
                .getProperty("sms_time", 0L) < 60 * 1000
        ) {
            // Remaining seconds use whole elapsed seconds: a code sent 20,500 ms ago gives 20,500
            // / 1000 = 20, so the countdown starts at 40. A missing sms_time reads as 0, whose
            // elapsed time is far above a minute, so no countdown starts.
            binding.tvSendSms.task.start(60 - (System.currentTimeMillis() - SpUtils.getInstance()
                .getProperty("sms_time", 0L)) / 1000)
        }
        // Prefills the phone from the arguments and enables sending only for a valid number with
        // no countdown running; without arguments the button keeps its layout state.
        arguments?.let {
            binding.etPhone.setText(it.getString("phone", ""))
            binding.tvSendSms.isEnabled = ValidateUtils.isPhoneNumber(binding.etPhone.text.toString()) &&
                    !binding.tvSendSms.isCounting()
        }
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Both buttons are recomputed on every phone edit: send needs a valid number and an
            // idle countdown, and login needs a valid number and a non-empty code.
            override fun afterTextChanged(s: Editable?) {
                binding.tvSendSms.isEnabled = ValidateUtils.isPhoneNumber(binding.etPhone.text.toString()) &&
                        !binding.tvSendSms.isCounting()
                binding.btnLogin.isEnabled = ValidateUtils.isPhoneNumber(binding.etPhone.text.toString()) &&
                        binding.etCode.text.toString().isNotEmpty()
            }
        })
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Code edits can only affect the login button, using the same rule as the phone
            // watcher.
            override fun afterTextChanged(s: Editable?) {
                binding.btnLogin.isEnabled = ValidateUtils.isPhoneNumber(binding.etPhone.text.toString()) &&
                        binding.etCode.text.toString().isNotEmpty()
            }
        })
    }

    override fun getAnimatorType(): Int {
        return 1
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun getTitleRes(): Int {
        return 2131034458
    }

    override fun getLayoutId(): Int {
        return 2131427401
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // close
            2131231008 -> {
                pop()
            }
            // login
            2131231565 -> {
                // Checks run in the order phone, code, agreement, and only the first failure is
                // reported; the request is sent only when all three pass.
                when {
                    !ValidateUtils.isPhoneNumber(binding.etPhone.text.toString()) -> {
                        ToastUtils.showWarning("请输入正确的手机号")
                    }
                    TextUtils.isEmpty(binding.etCode.text.toString()) -> {
                        ToastUtils.showWarning("请输入正确的验证码")
                    }
                    !binding.cbAgree.isChecked -> {
                        ToastUtils.showWarning("请勾选同意隐私政策")
                        // Scrolls to a y equal to the scroll view's own height, clamped by its
                        // content, bringing lower content into view.
                        binding.scrollView.smoothScrollTo(0, binding.scrollView.height)
                    }
                    else -> {
                        hideSoftInput()
                        val param = JsonObject()
                        param.addProperty("phone", binding.etPhone.text.toString())
                        param.addProperty("smsCode", binding.etCode.text.toString())
                        // The login body carries phone and smsCode; a successful reply arrives
                        // through onLoginSuccess.
                        presenter!!.login(param)
                    }
                }
            }
            // send verification code
            2131231590 -> {
                // Sending a code checks only the phone; the agreement box is not required here.
                when {
                    !ValidateUtils.isPhoneNumber(binding.etPhone.text.toString()) -> {
                        ToastUtils.showWarning("请输入正确的手机号")
                    }
                    else -> {
                        hideSoftInput()
                        val param = JsonObject()
                        param.addProperty("phone", binding.etPhone.text.toString())
                        presenter!!.sendSms(param)
                    }
                }
            }
            // privacy policy
            2131231579 -> {
                val args = Bundle()
                args.putString("key_web_title", "隐私政策")
                // The vivo channel gets its own policy page, and every other channel shares one
                // URL.
                args.putString(
                    "keyWebUrl",
                    if (AppUtils.getChannel(context!!) == "vivo")
                        "https://docs.example/legel/user_private_policy/rc_user_private_policy_vivo.html"
                    else
                        "https://docs.example/legel/user_private_policy/rc_user_private_policy.html"
                )
                WebFragment.start(this, args, DefaultVerticalAnimator())
            }
            // user agreement
            2131231542 -> {
                val args = Bundle()
                args.putString("key_web_title", "用户协议")
                // Same channel switch as for the privacy policy, choosing the agreement page.
                args.putString(
                    "keyWebUrl",
                    if (AppUtils.getChannel(context!!) == "vivo")
                        "https://docs.example/legel/user_agreement/rc_user_agreement_vivo.html"
                    else
                        "https://docs.example/legel/user_agreement/rc_user_agreement.html"
                )
                WebFragment.start(this, args, DefaultVerticalAnimator())
            }
        }
    }

    override fun onSendSmsSuccess(sendSmsBean: CommonRespBean) {
        ToastUtils.showSuccess(sendSmsBean.getRetMsg())
        // The stored send time lets initView resume the countdown if the screen is reopened within
        // a minute.
        SpUtils.getInstance().putLong("sms_time", System.currentTimeMillis())
        binding.tvSendSms.task.start(60)
    }

    override fun onLoginSuccess(userInfoBean: UserInfoBean) {
        ToastUtils.showSuccess("登录成功")
        UserManager.setUserInfo(userInfoBean)
        // Persists the user as JSON under the user key, alongside handing it to UserManager.
        SpUtils.getInstance().putString("user", Gson().toJson(userInfoBean))
        EventBusUtils.getInstance().post(LoginEvent())
        // Pops only after LoginEvent is posted, so subscribers hear of the login before the screen
        // closes.
        pop()
    }

}
