/*
 * Sends wallet requests for a ConnectionListener that must also be a BaseFragment, because every
 * call casts it before handing it to RetryCounter.request. Results come back through the listener:
 * onHomeLoaded after the home request, and showBalance or showError after an exchange or a balance
 * query. A decoded response whose retCode is not 200 is reported with showError, after its coin
 * value is written onto the current user from UserManager.
 */
package app.presenter

import android.text.TextUtils
import app.network.ApiClient
import app.reward.UserManager
import app.view.ConnectionListener
import com.google.gson.JsonObject
import com.ps.base.basic.BaseFragment
import com.ps.base.bean.BasicBean
import com.ps.rc.bean.AmtRespBean
import com.ps.rc.ui.HomeFragment
import net.rx.ResponseSubscriber
import net.rx.RetryCounter
import app.util.AppContextHolder
import app.util.ToastUtils

class WalletPresenter(view: ConnectionListener) {
    var view: ConnectionListener? = view

    fun submitRecord(jsonObject: JsonObject) {
        // EmptyCallback has empty bodies, so the outcome of submitRecord is never seen.
        RetryCounter.request(ApiClient.api.submitRecord(jsonObject), EmptyCallback(), view as BaseFragment<*, *>)
    }

    fun loadHome(jsonObject: JsonObject) {
        RetryCounter.request(ApiClient.api.home(jsonObject), object : ResponseSubscriber<BasicBean>() {
            override fun showError(code: Int, errorMsg: String?) {
                ToastUtils.Toaster.showToast(errorMsg)
                // On failure the message is always toasted. pop() is called on the top fragment only
                // when that fragment is not the HomeFragment.
                val currentFragment = AppContextHolder.topFragment()
                if (currentFragment !is HomeFragment) {
                    AppContextHolder.topFragment().pop()
                }
            }

            override fun onFinish() {
            }

            override fun onSuccess(model: BasicBean) {
                view?.onHomeLoaded()
            }
        }, view as BaseFragment<*, *>)
    }

    class EmptyCallback : ResponseSubscriber<BasicBean>() {
        override fun showError(code: Int, errorMsg: String?) {
        }

        override fun onFinish() {
        }

        override fun onSuccess(model: BasicBean) {
        }
    }

    fun exchangeCoin(jsonObject: JsonObject) {
        RetryCounter.request(ApiClient.api.exchange(jsonObject), object : ResponseSubscriber<AmtRespBean>() {
            override fun showError(code: Int, errorMsg: String?) {
                // A null or empty message is replaced by a fixed fallback message, so the view
                // never gets a blank error.
                view!!.showError(code, if (TextUtils.isEmpty(errorMsg)) "服务请求异常，请重试" else errorMsg!!)
            }

            override fun onFinish() {
            }

            override fun onSuccess(model: AmtRespBean) {
                if (model.retCode == null || model.retCode != 200) {
                    val u = UserManager.currentUser()
                    // The coin from the response is copied to the current user before the error is
                    // reported. With no current user, this step is skipped.
                    u?.run {
                        coin = model.coin
                    }
                    // A null retCode is reported as code 0. retMsg is used when it is non-empty;
                    // otherwise a fixed fallback message is used.
                    view!!.showError(model.retCode ?: 0, if (!TextUtils.isEmpty(model.retMsg)) model.retMsg!! else "剩余时间不足,请充值")
                } else {
                    view!!.showBalance(model)
                }
            }
        }, view as BaseFragment<*, *>)
    }

    fun queryBalance() {
        RetryCounter.request(ApiClient.api.balance(), object : ResponseSubscriber<AmtRespBean>() {
            override fun showError(code: Int, errorMsg: String?) {
                view!!.showError(code, if (TextUtils.isEmpty(errorMsg)) "服务请求异常，请重试" else errorMsg!!)
            }

            override fun onFinish() {
            }

            override fun onSuccess(model: AmtRespBean) {
                if (model.retCode == null || model.retCode != 200) {
                    val u = UserManager.currentUser()
                    u?.run {
                        coin = model.coin
                    }
                    // Unlike exchangeCoin, this ignores any server retMsg and always shows the
                    // fixed fallback message.
                    view!!.showError(model.retCode ?: 0, "剩余时间不足,请充值")
                } else {
                    view!!.showBalance(model)
                }
            }
        }, view as BaseFragment<*, *>)
    }
}
