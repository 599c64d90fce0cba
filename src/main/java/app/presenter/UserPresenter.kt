/*
 * Issues the account requests of a UserView screen: deleting the user, claiming a reward, fetching
 * a room id, uploading a picture and loading the profile. Each call goes through
 * RetryCounter.bindSubscription with the view cast to BaseFragment, so the view must be one. Most
 * calls show a loading dialog from that fragment's manager, dismiss it from their error and finish
 * callbacks, and pass the decoded bean back to the view. The profile load drives a
 * SmartRefreshLayout instead, and the upload ignores its outcome.
 */
package app.presenter

import app.network.ApiClient
import app.reward.UserManager
import app.view.UserView
import com.google.gson.JsonObject
import com.ps.base.basic.BaseFragment
import com.ps.rc.bean.AmtRespBean
import com.ps.rc.bean.CommonRespBean
import com.ps.rc.bean.IDResBean
import com.ps.rc.bean.UploadPicBean
import com.ps.rc.bean.UploadPicResBean
import com.ps.rc.bean.UserInfoBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import net.rx.ResponseSubscriber
import net.rx.RetryCounter
import util.DialogUtils
import util.ToastUtils
import validator.PhoneUtil
import java.util.TreeMap

class UserPresenter(view: UserView) {
    var view: UserView? = view

    /**
     * Every callback body is empty, so uploadPic neither reports errors nor notifies the view.
     */
    class EmptyUploadCallback : ResponseSubscriber<UploadPicResBean>() {
        override fun showError(code: Int, errorMsg: String?) {
        }

        override fun onFinish() {
        }

        override fun onSuccess(model: UploadPicResBean) {
        }
    }

    fun logOff(phone: String) {
        val dialog = DialogUtils.showLoading((view as BaseFragment<*, *>).fragmentManager)
        val map = TreeMap<String, String>()
        // The phone is sent under the key userId.
        map["userId"] = phone
        RetryCounter.bindSubscription(ApiClient.getApi().delUser(map), object : ResponseSubscriber<CommonRespBean>() {
            override fun showError(code: Int, errorMsg: String?) {
                ToastUtils.Toaster.showToast(errorMsg)
                dialog.dismiss()
            }

            // Also dismissed in showError: a request that fails in transport never reaches onFinish.
            override fun onFinish() {
                dialog.dismiss()
            }

            override fun onSuccess(model: CommonRespBean) {
                view!!.onLogOffResult(model)
            }
        }, view as BaseFragment<*, *>)
    }

    fun claimReward() {
        val dialog = DialogUtils.showLoading((view as BaseFragment<*, *>).fragmentManager)
        val map = JsonObject()
        // With no current user, the property is added as JSON null and the request still goes out.
        map.addProperty("phone", UserManager.currentUser()?.phone)
        RetryCounter.bindSubscription(ApiClient.getApi().reward(map), object : ResponseSubscriber<AmtRespBean>() {
            override fun showError(code: Int, errorMsg: String?) {
                ToastUtils.Toaster.showToast(errorMsg)
                dialog.dismiss()
            }

            override fun onFinish() {
                dialog.dismiss()
            }

            override fun onSuccess(model: AmtRespBean) {
                ToastUtils.Toaster.showSuccess(model.retMsg)
                view!!.showAmount(model)
                dialog.dismiss()
            }
        }, view as BaseFragment<*, *>)
    }

    /**
     * type is not sent to the server; it is only passed back to onRoomIdResult together with the
     * result.
     */
    fun getRoomId(map: TreeMap<String, String>, type: Int) {
        val dialog = DialogUtils.showLoading((view as BaseFragment<*, *>).fragmentManager)
        RetryCounter.bindSubscription(ApiClient.getApi().getRoomId(map), object : ResponseSubscriber<IDResBean>() {
            override fun showError(code: Int, errorMsg: String?) {
                ToastUtils.Toaster.showToast(errorMsg)
                dialog.dismiss()
            }

            override fun onFinish() {
                dialog.dismiss()
            }

            override fun onSuccess(model: IDResBean) {
                view!!.onRoomIdResult(model, type)
            }
        }, view as BaseFragment<*, *>)
    }

    fun uploadPic(pic: String, phone: String) {
        val body = UploadPicBean()
        body.data = pic
        body.phone = phone
        RetryCounter.bindSubscription(ApiClient.getApi().uploadPic(body), EmptyUploadCallback(), view as BaseFragment<*, *>)
    }

    fun loadUserProfile(smartRefreshLayout: SmartRefreshLayout) {
        RetryCounter.bindSubscription(ApiClient.getApi().userInfo(), object : ResponseSubscriber<UserInfoBean>() {
            override fun showError(code: Int, errorMsg: String?) {
                ToastUtils.Toaster.showToast(errorMsg)
                // finishRefresh(0) is called here and again in onFinish.
                smartRefreshLayout.finishRefresh(0)
            }

            override fun onFinish() {
                // finishRefresh(0) ends the pull-to-refresh animation with no delay.
                smartRefreshLayout.finishRefresh(0)
            }

            override fun onSuccess(model: UserInfoBean) {
                // When the phone passes PhoneUtil.isPhone, userId is cut from it as at login by
                // dropping the first two characters; otherwise id.toString() is used, so id 42
                // gives userId "42".
                if (PhoneUtil.isPhone(model.phone)) {
                    model.userId = model.phone.substring(2)
                } else {
                    model.userId = model.id.toString()
                }
                view!!.showUserProfile(model)
            }
        }, view as BaseFragment<*, *>)
    }
}
