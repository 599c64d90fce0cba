/*
 * Drives the payment screens of a PayView: it loads the list of payment options, submits a
 * payment, checks its result and starts a WeChat payment, each through
 * SubscriptionHelper.subscribe bound to a BaseFragment. fetchPayList and payWithWechat create
 * their own loading dialog, while submitPay and checkPayResult take a LoadingDialog from the
 * caller. In those two methods, responses that decode but carry a retCode other than 200 are
 * handled as errors.
 */
package app.presenter

import android.text.TextUtils
import app.network.ApiClient
import app.network.SubscriptionHelper
import app.view.PayView
import com.google.gson.JsonObject
import com.ps.base.basic.BaseFragment
import com.ps.base.dialog.LoadingDialog
import com.ps.rc.bean.PayRespBean
import com.ps.rc.bean.PayResultBean
import com.ps.rc.bean.WxPayBean
import me.yokeyword.fragmentation.SupportFragment
import net.rx.ResponseSubscriber
import app.util.AppContextHolder
import app.util.DialogUtils
import app.util.ToastUtils

class PayPresenter(view: PayView) {
    var view: PayView? = view

    fun fetchPayList() {
        val d = DialogUtils.showLoading((view as BaseFragment<*, *>).fragmentManager)
        SubscriptionHelper.subscribe(ApiClient.api.payList(), object : ResponseSubscriber<List<PayRespBean>>() {
            override fun showError(code: Int, errorMsg: String?) {
                // Empty or null messages are not toasted, but the dialog is still dismissed.
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.Toaster.showError(errorMsg)
                }
                d.dismiss()
            }

            override fun onFinish() {
                d.dismiss()
            }

            override fun onSuccess(model: List<PayRespBean>) {
                view?.showPayList(model)
                d.dismiss()
            }
        }, view as BaseFragment<*, *>)
    }

    /**
     * The dialog belongs to the caller: it is dismissed here only in showError, and on success it
     * is handed to the view along with the result.
     */
    fun submitPay(params: JsonObject, dialog: LoadingDialog) {
        SubscriptionHelper.subscribe(ApiClient.api.submitPay(params), object : ResponseSubscriber<PayRespBean>() {
            override fun showError(code: Int, errorMsg: String?) {
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.Toaster.showError(errorMsg)
                }
                dialog.dismiss()
            }

            override fun onFinish() {
            }

            override fun onSuccess(model: PayRespBean) {
                // A null retCode counts as failure, as does any value other than 200, such as 500.
                // The server message is toasted only if it is non-empty.
                if (model.retCode == null || model.retCode != 200) {
                    if (!TextUtils.isEmpty(model.retMsg)) {
                        ToastUtils.Toaster.showError(model.retMsg)
                    }
                } else {
                    view?.onPaySubmitted(model, dialog)
                }
            }
        }, view as BaseFragment<*, *>)
    }

    fun checkPayResult(params: JsonObject, dialog: LoadingDialog) {
        SubscriptionHelper.subscribe(ApiClient.api.checkPayResult(params), object : ResponseSubscriber<PayResultBean>() {
            override fun showError(code: Int, errorMsg: String?) {
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.Toaster.showError(errorMsg)
                }
                dialog.dismiss()
            }

            override fun onFinish() {
            }

            override fun onSuccess(model: PayResultBean) {
                if (model.retCode == null || model.retCode != 200) {
                    if (!TextUtils.isEmpty(model.retMsg)) {
                        ToastUtils.Toaster.showError(model.retMsg)
                    }
                } else {
                    // params must hold a string tradeNo. It is read back from the request, not
                    // from the response.
                    view?.onPayResult(model, params["tradeNo"].asString, dialog)
                }
            }
        }, view as BaseFragment<*, *>)
    }

    fun payWithWechat(jsonObject: JsonObject) {
        // Falls back to the top fragment of the current activity when the view is not a fragment
        val fragment = if (view is SupportFragment) view as BaseFragment<*, *> else (AppContextHolder.currentActivity()!!.topFragment as BaseFragment<*, *>)
        // The fragment chosen above supplies the dialog's fragment manager and is also passed to
        // subscribe in place of the view.
        val d = DialogUtils.showLoading(fragment.fragmentManager)
        SubscriptionHelper.subscribe(ApiClient.api.payWechat(jsonObject), object : ResponseSubscriber<WxPayBean>() {
            override fun showError(code: Int, errorMsg: String?) {
                ToastUtils.Toaster.showError(errorMsg)
                d.dismiss()
            }

            override fun onFinish() {
                d.dismiss()
            }

            override fun onSuccess(model: WxPayBean) {
                view!!.onWechatPay(model)
            }
        }, fragment)
    }
}
