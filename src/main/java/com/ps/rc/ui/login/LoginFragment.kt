/*
 * Runs the login screen, which has two modes: phone plus SMS code, and email plus password.
 * setLoginMode switches between them, and text watchers keep each login button enabled only while
 * its inputs pass the PhoneUtil checks. Email login subscribes LoginCallback to pwdLogin, and
 * phone login goes through LoginPresenter. A received bean is only stored in pendingUserInfo. The
 * IM connection listener registered in onViewCreated later acts on it when it reports status 1: it
 * saves the user, posts LoginSuccessEvent and closes the page. The SMS cooldown survives reopening
 * the screen through the sms_time timestamp in PreferenceStore.
 */
package com.ps.rc.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import app.presenter.LoginPresenter
import app.reward.UserManager
import view.LoginView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ps.base.basic.BaseFragment
import util.AppContextHolder
import util.DialogUtils
import validator.PhoneUtil
import storage.PreferenceStore
import utils.ScreenHelper as StatusBarHelper
import util.StringRes
import util.ToastUtils
import com.ps.rc.R
import com.ps.rc.bean.CommonRespBean
import com.ps.rc.bean.UserInfoBean
import com.ps.rc.databinding.FragmentLoginBinding
import event.LoginSuccessEvent
import web.WebCallback
import com.ps.rc.ui.WebFragment
import com.ps.rc.viewmodel.CommonViewModel
import com.xinbida.wukongim.WKIM
import app.network.ApiClient
import app.network.SubscriptionHelper
import me.yokeyword.fragmentation.SupportFragment
import util.MessageBus

/**
 * Implements LoginView so that LoginPresenter and LoginCallback can report back. Because the
 * fragment itself is passed to every setOnClickListener call, all clicks arrive in onClick.
 */
class LoginFragment : BaseFragment<FragmentLoginBinding, CommonViewModel>(), LoginView {

    /**
     * Created in loadData. onClick dereferences it with !!, so the SMS and phone-login branches
     * depend on loadData having run first.
     */
    private var presenter: LoginPresenter? = null

    override fun getLayoutId(): Int {
        return R.layout.v
    }


    override fun createViewModel(): CommonViewModel {
        return CommonViewModel()
    }

    override fun getBindingVariableId(): Int {
        return 1
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.m
    }

    /**
     * The active tab gets color e, 16sp text and underline drawable a; the inactive tab gets color
     * f, 14sp and drawable b. onClick reads llPwd visibility to decide which login the shared
     * login id means, so this method also selects the login path.
     */
    private fun setLoginMode(phoneMode: Boolean) {
        binding.llPhone.visibility = if (phoneMode) View.VISIBLE else View.GONE
        binding.llPwd.visibility = if (phoneMode) View.GONE else View.VISIBLE
        if (phoneMode) {
            binding.phoneTabLine.setBackgroundResource(R.drawable.a)
            binding.pwdTabLine.setBackgroundResource(R.drawable.b)
            binding.phoneTab.setTextColor(AppContextHolder.getContext()!!.getColor(R.color.e))
            binding.pwdTab.setTextColor(AppContextHolder.getContext()!!.getColor(R.color.f))
            binding.phoneTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            binding.pwdTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        } else {
            binding.pwdTab.setTextColor(AppContextHolder.getContext()!!.getColor(R.color.e))
            binding.phoneTab.setTextColor(AppContextHolder.getContext()!!.getColor(R.color.f))
            binding.pwdTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            binding.phoneTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            binding.pwdTabLine.setBackgroundResource(R.drawable.a)
            binding.phoneTabLine.setBackgroundResource(R.drawable.b)
        }
    }

    override fun needsStatusBarPadding(): Boolean {
        return false
    }

    /**
     * needsStatusBarPadding returns false, so the status bar height is added to the top bar's top
     * padding here instead.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with setInForeground(false) in onDestroy.
        UserManager.setInForeground(true)

        // 应用状态栏内边距
        binding.topBar.setPadding(
            binding.topBar.paddingLeft,
            binding.topBar.paddingTop + StatusBarHelper.getStatusBarHeight(requireContext()),
            binding.topBar.paddingRight,
            binding.topBar.paddingBottom
        )

        webCallback = WebCallback()

        binding.registerLink.text = StringRes.of("点我注册账户")
        binding.forgotPwdLink.text = StringRes.of("忘记密码？")

        // 注册连接状态监听
        // The key "conM" is also used by onDestroy to remove this listener, so both must stay in
        // step.
        WKIM.getInstance().connectionManager.addOnConnectionStatusListener(
            "conM"
        ) { connectStatus: Int, reasonCode: String? ->
            handleConnectionStatus(
                connectStatus,
                reasonCode
            )

        }
    }

    // 处理连接状态变化
    private fun handleConnectionStatus(connectStatus: Int, reasonCode: String?) {
        // Only status 1 is handled; every other value, and reasonCode, is ignored.
        when (connectStatus) {
            1 -> {
                // 确保有待处理的用户信息
                if (pendingUserInfo == null) {
                    // Status 1 can arrive before any login response; it is ignored until
                    // onUserInfoReceived has stored a bean.
                    return
                }
                // 防止重复处理登录成功事件
                if (loginHandled) {
                    return
                }
                // Set before the side effects run and never cleared, so this fragment instance
                // saves, posts and pops at most once.
                loginHandled = true

                // 显示登录成功提示
                ToastUtils.showSuccess("登录成功")

                // 保存用户信息到 UserManager
                UserManager.setUser(pendingUserInfo)

                // 持久化用户信息
                PreferenceStore.getInstance().put("user", Gson().toJson(pendingUserInfo))

                // 发布登录成功事件
                MessageBus.getDefault().post(LoginSuccessEvent())

                // 关闭当前页面
                pop()
            }
        }
    }

    /**
     * Reverses the registration and foreground flag set up in onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 移除连接状态监听
        WKIM.getInstance().connectionManager.removeOnConnectionStatusListener("conM")
        UserManager.setInForeground(false)
    }

    /**
     * Bean from the latest login response, held until the IM connection reports status 1; a later
     * response overwrites it.
     */
    private var pendingUserInfo: UserInfoBean? = null
    /**
     * Guards the status-1 handler so that the save, the event and the pop happen once.
     */
    private var loginHandled = false

    /**
     * LoginCallback calls this after reinitialising the IM SDK. Listeners keyed by the previous
     * user's id are removed first, and the key is null when UserManager has no user.
     */
    override fun onUserInfoReceived(bean: UserInfoBean) {
        // 移除消息监听器
        WKIM.getInstance().msgManager.removeNewMsgListener(UserManager.user?.userId)
        WKIM.getInstance().msgManager.removeSendMsgAckListener(UserManager.user?.userId)

        // 保存用户信息到临时变量
        pendingUserInfo = bean
    }

    /**
     * Registers click handlers, resumes any running SMS cooldown, prefills the phone number from
     * the arguments and attaches the watchers that gate the buttons.
     */
    override fun loadData() {
        presenter = LoginPresenter(this)

        binding.phoneLoginButton.setOnClickListener(this)
        binding.sendCodeButton.setOnClickListener(this)
        binding.agreementLink.setOnClickListener(this)
        binding.phoneTabLayout.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
        binding.agreeCheckBox.setOnClickListener(this)
        binding.privacyLink.setOnClickListener(this)
        binding.pwdTabLayout.setOnClickListener(this)
        binding.registerLink.setOnClickListener(this)
        binding.forgotPwdLink.setOnClickListener(this)
        binding.pwdLoginButton.setOnClickListener(this)

        // 计算剩余时间并启动倒计时任务
        val nowTime = System.currentTimeMillis()
        // Epoch milliseconds of the last successful SMS send, written by onSmsSent. The default of
        // 0 makes the difference far above 60000, so no countdown resumes.
        val timestamp = PreferenceStore.getInstance().getProperty("sms_time", 0L)

        if (nowTime - timestamp < 60000L) {
            // Whole seconds left of the 60-second cooldown. For example, a send 12,500 ms ago
            // gives 60 - 12 = 48; integer division truncates, so the count can run up to a second
            // long.
            val remainingTime = 60L - (System.currentTimeMillis() -
                    PreferenceStore.getInstance().getProperty("sms_time", 0L)) / 1000
            binding.sendCodeButton.task.start(remainingTime)
        }

        // The watchers are attached only further down, so setText here does not trigger them. The
        // send-code button state is therefore computed once by hand, with the same rule the phone
        // watcher uses.
        if (arguments != null) {
            binding.phoneEditText.setText(arguments!!.getString("phone", ""))
            binding.sendCodeButton.setEnabled(
                PhoneUtil.isPhoneValid(binding.phoneEditText.text.toString()) &&
                        !binding.sendCodeButton.isCounting
            )
        }

        // 给手机号输入框添加文本变化监听器
        binding.phoneEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }

            // A phone change updates both buttons. Send-code needs a valid number and no running
            // countdown; phone login also needs a non-empty code.
            override fun afterTextChanged(s: Editable?) {
                binding.sendCodeButton.setEnabled(
                    PhoneUtil.isPhoneValid(binding.phoneEditText.text.toString()) &&
                            !binding.sendCodeButton.isCounting
                )
                binding.phoneLoginButton.setEnabled(
                    PhoneUtil.isPhoneValid(binding.phoneEditText.text.toString()) &&
                            binding.codeEditText.text.toString().length > 0
                )
            }
        })

        // 监听验证码输入
        binding.codeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                // Uses the same rule as the phone watcher, so editing either field keeps
                // phoneLoginButton consistent.
                binding.phoneLoginButton.setEnabled(
                    PhoneUtil.isPhoneValid(binding.phoneEditText.text.toString()) &&
                            binding.codeEditText.text.toString().length > 0
                )
            }
        })

        // 监听密码邮箱输入
        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                // Needs an email accepted by isEmailValid and any non-empty password; the
                // 6-character minimum is checked only in onClick.
                binding.pwdLoginButton.setEnabled(
                    PhoneUtil.isEmailValid(binding.emailEditText.text.toString()) &&
                            binding.pwdEditText.text.toString().length > 0
                )
            }
        })

        // 监听密码输入
        binding.pwdEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                // Mirrors the email watcher, so editing either field re-evaluates pwdLoginButton.
                binding.pwdLoginButton.setEnabled(
                    PhoneUtil.isEmailValid(binding.emailEditText.text.toString()) &&
                            binding.pwdEditText.text.toString().length > 0
                )
            }
        })
    }

    /**
     * Stores the send time so that loadData can resume the cooldown if the screen reopens within
     * 60 seconds, then starts the full 60-second countdown.
     */
    override fun onSmsSent(sendSmsBean: CommonRespBean) {
        ToastUtils.showSuccess(sendSmsBean.retMsg)
        PreferenceStore.getInstance().put("sms_time", System.currentTimeMillis())
        // 启动倒计时
        binding.sendCodeButton.task.start(60L)
    }

    /**
     * Branches on the clicked view id. loginActionText is tested twice: first for email login when
     * the password form is visible, and in the last branch for phone login otherwise, so the order
     * of the branches picks the mode.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        val id = v?.id
        if (id == R.id.loginActionText && binding.llPwd.visibility == View.VISIBLE) {  // 邮箱登录
            if (!PhoneUtil.isEmailValid(binding.emailEditText.text.toString())) {
                ToastUtils.showError("请输入正确的邮箱地址")
                return
            }
            // Passwords shorter than 6 characters are rejected; exactly 6 passes.
            if (binding.pwdEditText.text.toString().length < 6) {
                ToastUtils.showError("请输入6位以上密码")
                return
            }
            if (!binding.agreeCheckBox.isChecked) {
                ToastUtils.showError("请勾选同意用户协议与隐私政策")
                binding.scrollView.smoothScrollTo(0, binding.scrollView.height)
                return
            }

            // 创建加载对话框
            val loadingDialog = DialogUtils.showLoading(getFragmentManager())
            // 构建请求参数
            val request: JsonObject = JsonObject()
            // The email address goes in the request's phone field. LoginCallback receives the
            // loading dialog and dismisses it on every outcome.
            request.addProperty("phone", binding.emailEditText.text.toString())
            request.addProperty("pwd", binding.pwdEditText.text.toString())
            request.addProperty("ids", UserManager.getUserIds())
            // 调用登录API
            SubscriptionHelper.addSubscription(
                ApiClient.getApi().pwdLogin(request),
                LoginCallback(loadingDialog, this),
                this
            )
        } else if (id == R.id.rightLinkText) {  //忘记密码
            // Forwards the typed email under the key email, even when it is empty.
            val bundle = Bundle()
            bundle.putString("email", binding.emailEditText.text.toString())
            ForgotPwdFragment.start(this, bundle)
        } else if (id == R.id.leftLinkText) {  //注册
            // Same email handoff as the forgot-password branch.
            val bundle = Bundle()
            bundle.putString("email", binding.emailEditText.text.toString())
            RegisterFragment.launch(this, bundle)
        } else if (id == R.id.leftTabLayout) {  //手机登录切换
            setLoginMode(true)
        } else if (id == R.id.rightTabLayout) {  //密码登录切换
            setLoginMode(false)
        } else if (id == R.id.loginImage) {  // 关闭
            pop()
        } else if (id == R.id.timingText) {  // 获取验证码
            // Only the number is validated here. The countdown starts in onSmsSent, not in this
            // branch, so a request that never reports success leaves the button usable.
            if (!PhoneUtil.isPhoneValid(binding.phoneEditText.text.toString())) {
                ToastUtils.showError("请输入正确的手机号")
                return
            }
            val request: JsonObject = JsonObject()
            request.addProperty("phone", binding.phoneEditText.text.toString())
            presenter!!.sendSms(request)
        } else if (id == R.id.policyText) {  // 隐私政策点击
            val bundle = Bundle()
            bundle.putString("key_web_title", "隐私政策")
            // Both agreement links use the same bundle keys and WebFragment.open call; only the
            // title and the URL from UserManager differ.
            bundle.putString("keyWebUrl", UserManager.getPrivacyUrl())
            WebFragment.open(this, bundle, WebCallback())
        } else if (id == R.id.agreementText) {  // 用户协议点击
            val bundle = Bundle()
            bundle.putString("key_web_title", "用户协议")
            bundle.putString("keyWebUrl", UserManager.getUserAgreementUrl())
            WebFragment.open(this, bundle, WebCallback())
        } else if (id == R.id.loginActionText) {  // 手机登录
            // 验证手机号
            if (!PhoneUtil.isPhoneValid(binding.phoneEditText.text.toString())) {
                ToastUtils.showError("请输入正确的手机号")
                return
            }
            // 验证验证码是否为空
            if (TextUtils.isEmpty(binding.codeEditText.text.toString())) {
                ToastUtils.showError("请输入正确的验证码")
                return
            }
            // 验证是否勾选同意协议
            if (!binding.agreeCheckBox.isChecked) {
                ToastUtils.showError("请勾选同意用户协议与隐私政策")
                // 向下滚动
                binding.scrollView.smoothScrollTo(0, binding.scrollView.height)
                return
            }
            // 构建请求参数
            val request = JsonObject()
            // Phone, code and invite are trimmed, while the email-login branch sends its fields
            // untrimmed.
            request.addProperty("phone", binding.phoneEditText.text.toString().trim())
            request.addProperty("smsCode", binding.codeEditText.text.toString().trim())
            request.addProperty("invite", binding.inviteEditText.text.toString().trim())
            request.addProperty("ids", UserManager.getUserIds())
            // 调用登录API
            presenter!!.login(request)
        }
    }

    companion object {
        /**
         * Opens with request code 1 for a fragment result; a phone entry in the bundle prefills
         * the number in loadData.
         */
        fun start(fragment: SupportFragment, bundle: Bundle?) {
            val loginFragment = LoginFragment()
            loginFragment.arguments = bundle
            fragment.startForResult(loginFragment, 1)
        }
    }

}
