/*
 * Sends the report body through the API's suggestion call and routes the outcome: a response bean
 * goes to the view's onReportResult, an error message goes to a toast, and the view is handed
 * along with the subscription.
 */
package app.presenter

import app.network.ApiClient
import com.google.gson.JsonObject
import com.ps.rc.bean.CommonRespBean
import contract.FeedbackView
import net.rx.ResponseSubscriber
import net.rx.RetryCounter
import util.ToastUtils

/** Sends a report to /api/suggestion; the screen gets the server's answer. */
class FeedbackPresenter(private val view: FeedbackView) {
    fun submit(body: JsonObject) {
        RetryCounter.bindSubscription(ApiClient.getApi().suggestion(body), object : ResponseSubscriber<CommonRespBean>() {
            override fun onSuccess(baseBean: CommonRespBean) = view.onReportResult(baseBean)

            // The error code is dropped, and only the message reaches the toast.
            override fun showError(code: Int, errorMsg: String?) = ToastUtils.showError(errorMsg)

            override fun onFinish() {
            }
        }, view)
    }
}
