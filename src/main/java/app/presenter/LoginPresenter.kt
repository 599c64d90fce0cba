/*
 * Wraps the login and SMS-code requests for a LoginView, which must also be a BaseFragment,
 * because both methods cast it to get a fragment manager for the loading dialog and pass it to
 * SubscriptionHelper with the request. Each method shows the dialog, subscribes a
 * ResponseSubscriber and reports the result back through the view. A successful login also
 * restarts the WKIM connection under a user id cut from the phone number.
 */
package app.presenter

import app.network.ApiClient
import app.network.SubscriptionHelper
import view.LoginView
import com.google.gson.JsonObject
import com.ps.base.basic.BaseFragment
import com.ps.rc.RCApplication
import com.ps.rc.bean.CommonRespBean
import com.ps.rc.bean.UserInfoBean
import com.xinbida.wukongim.WKIM
import net.rx.ResponseSubscriber
import util.DialogUtils
import util.ToastUtils

class LoginPresenter(view: LoginView) {
    /**
     * Read by the callbacks when they fire, not when the request starts.
     */
    var view: LoginView?

    init {
        this.view = view
    }

    fun login(jsonObject: JsonObject) {
        val dialog = DialogUtils.showLoading((view as BaseFragment<*, *>).fragmentManager)
        SubscriptionHelper.addSubscription(ApiClient.getApi().login(jsonObject), object : ResponseSubscriber<UserInfoBean>() {
            override fun showError(code: Int, errorMsg: String?) {
                ToastUtils.Toaster.showError(errorMsg)
                dialog.dismiss()
            }

            override fun onFinish() {
            }

            override fun onSuccess(model: UserInfoBean) {
                // The old IM session is closed before init, so connection() below opens under the
                // new user. substring(2) drops the first two characters, so phone "12345678"
                // becomes userId "345678".
                WKIM.getInstance().connectionManager.disconnect(true)
                model.userId = model.phone.substring(2)
                WKIM.getInstance().init(RCApplication.getInstance(), model.userId, model.phone)
                view!!.onLoginSuccess(model)
                WKIM.getInstance().connectionManager.connection()
                dialog.dismiss()
            }
        }, view as BaseFragment<*, *>)
    }
    fun sendSms(jsonObject: JsonObject) {
        val dialog = DialogUtils.showLoading((view as BaseFragment<*, *>).fragmentManager)
        SubscriptionHelper.addSubscription(ApiClient.getApi().sendSms(jsonObject), object : ResponseSubscriber<CommonRespBean>() {
            override fun showError(code: Int, errorMsg: String?) {
                ToastUtils.Toaster.showError(errorMsg)
                dialog.dismiss()
            }

            override fun onFinish() {
                dialog.dismiss()
            }

            override fun onSuccess(model: CommonRespBean) {
                view!!.onSmsSent(model)
            }
        }, view as BaseFragment<*, *>)
    }
}
