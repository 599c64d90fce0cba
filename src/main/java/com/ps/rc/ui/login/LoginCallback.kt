/*
 * Handles the password-login response. A retCode of 200 restarts the IM SDK under the returned
 * user, builds a UserInfoBean, hands it to LoginFragment and opens a new IM connection. Any other
 * code, or a request error, only dismisses the loading dialog and toasts the server message when
 * there is one.
 */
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
    ResponseSubscriber<UserInfoPwdBean>() {


    /**
     * The dialog is dismissed whether or not there is a message to show.
     */
    override fun showError(code: Int, msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg!!)
        }
        dialog.dismiss()
    }

    /**
     * Left empty because showError and handleLoginResponse already dismiss the dialog on every
     * path.
     */
    override fun onFinish() {

    }

    override fun onSuccess(model: UserInfoPwdBean) {
        handleLoginResponse(model)
    }

    /**
     * Handle login response and update UI/state
     */
    fun handleLoginResponse(model: UserInfoPwdBean) {
        if (model.retCode == 200) {
            // userId is derived from the numeric id before the IM init and the bean use it; for
            // example, id 42 becomes "42".
            model.userId = model.id.toString()
            // Disconnect existing IM connection
            WKIM.getInstance().connectionManager.disconnect(true)

            // Initialize IM SDK with user info
            WKIM.getInstance().init(
                RCApplication.getInstance(),
                model.userId, model.phone
            )

            // Create UserInfoBean from login response
            val userInfoBean = UserInfoBean(
                model.userName,
                model.userId,
                model.token,
                model.phone,
                model.coin,
                model.vipLevel,
                model.ext,
                null,
                model.id
            )

            // The fragment must hold the bean before connection() is called, because its status
            // listener returns early while pendingUserInfo is null.
            dialog.dismiss()
            fragment.onUserInfoReceived(userInfoBean)
            WKIM.getInstance().connectionManager.connection()
        } else {
            // Handle login error
            dialog.dismiss()
            if (!TextUtils.isEmpty(model.retMsg)) {
                ToastUtils.show(model.retMsg!!)
            }
        }
    }
}
