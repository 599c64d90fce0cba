package com.ps.rc.ui.login

import android.text.TextUtils
import com.ps.base.dialog.LoadingDialog
import util.ToastUtils
import com.ps.rc.RCApplication
import com.ps.rc.bean.UserInfoBean
import com.ps.rc.bean.UserInfoPwdBean
import com.xinbida.wukongim.WKIM
import net.rx.ResponseSubscriber

class LoginCallback(
    private val dialog: LoadingDialog, private val fragment: LoginFragment
) :
    ResponseSubscriber() {


    /**
     * The dialog closes on every error. A null or empty message shows no toast.
     */
    override fun showError(code: Int, msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg!!)
        }
        dialog.dismiss()
    }

    override fun onFinish() {

    }

    override fun onSuccess(t: Any) {
        // The cast throws ClassCastException if the response is not a UserInfoPwdBean.
        handleLoginResponse(t as UserInfoPwdBean)
    }

    /**
     * Handle login response and update UI/state
     */
    fun handleLoginResponse(model: UserInfoPwdBean) {
        if (model.getRetCode() == 200) {
            // userId is filled from the numeric id before init and UserInfoBean read it.
            model.setUserId(model.getId().toString())
            // Disconnect existing IM connection
            WKIM.getInstance().connectionManager.disconnect(true)

            // Initialize IM SDK with user info
            WKIM.getInstance().init(
                RCApplication.getInstance(),
                model.getUserId(), model.getPhone()
            )

            // Create UserInfoBean from login response
            val userInfoBean = UserInfoBean(
                model.getUserName(),
                model.getUserId(),
                model.getToken(),
                model.getPhone(),
                model.getCoin(),
                model.getVipLevel(),
                model.getExt(),
                null,
                model.getId()
            )

            dialog.dismiss()
            // Must run before connection() so pendingUserInfo is set when status 1 arrives.
            // Otherwise the fragment ignores that status and stays open.
            fragment.onUserInfoReceived(userInfoBean)
            WKIM.getInstance().connectionManager.connection()
        } else {
            // Handle login error
            dialog.dismiss()
            if (!TextUtils.isEmpty(model.getRetMsg())) {
                val msg = model.getRetMsg()
                ToastUtils.show(msg!!)
            }
        }
    }
}
