/*
 * Runs the app's startup screen: the welcome layout fades in, a first-launch agreement dialog may
 * appear, the update and ad SDKs are started, the saved user is restored, remote params are
 * fetched, and then either a splash ad is shown or MainFragment is opened. Control passes through
 * callbacks in a fixed order: animation end, then the agreement dialog (only while the "agreement"
 * preference is false), then initSdk, AdCallback.onLoad, an optional requestUserId,
 * startParamsRequest, and finally loadSplashAd or navigateToMain. User state is shared through
 * UserManager and PreferenceStore, and the user id is settled before the params request starts.
 * Most ad outcomes end in navigateToMain, which starts MainFragment at most once.
 */
package com.ps.rc.ui

import ad.base.AdDisplayManager
import ad.base.UIAdState
import ad.callbacks.AdInitializer
import ad.callbacks.AdSizeCalculator
import ad.callbacks.AdTaskHelper
import ad.listener.DefaultAdListener
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import app.network.ApiClient
import app.network.HttpRequester
import app.reward.UserManager
import appinfo.AppInfoUtils
import callback.AdCallback
import com.google.gson.Gson
import com.qq.e.comm.util.AdError
import com.ps.ad.beans.BaseAdBean
import com.ps.ad.beans.H5AdRequestBean
import com.ps.ad.beans.H5AdRequestList
import com.ps.ad.configs.AdConfigBuilder
import com.ps.base.basic.BaseFragment
import com.ps.rc.R
import com.ps.rc.RCApplication
import com.ps.rc.bean.IDResBean
import com.ps.rc.bean.ParamsBean
import com.ps.rc.bean.UserInfoBean
import com.ps.rc.databinding.FragmentWelcomeBinding
import com.ps.rc.ui.dialog.AgreementDialog
import com.ps.rc.viewmodel.CommonViewModel
import com.xinbida.wukongim.WKIM
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.entity.UpdateError
import util.AppContextHolder
import util.ToastUtils
import callback.ResultCallback
import net.rx.ResponseSubscriber
import net.rx.RetryCounter
import org.json.JSONObject
import setup.ViewSetup
import validator.PhoneUtil
import storage.PreferenceStore
import java.util.TreeMap

class WelcomeFragment : BaseFragment<FragmentWelcomeBinding, CommonViewModel>() {
    /**
     * Shows the agreement dialog again if one is still waiting for an answer, for example after
     * returning to this screen before accepting. The isAdded check keeps an already-shown dialog
     * fragment from being added a second time. The steps after that set the colours of both system
     * bars.
     */
    override fun onScreenVisible() {
        super.onScreenVisible()
        agreementDialog?.takeIf { !it.isAdded }?.show(requireFragmentManager(), "agreementDialog")
        val window: Window = activity!!.window
        activity!!.window.navigationBarColor = getNavigationBarColor()
        // Android applies statusBarColor only when the window has
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and lacks FLAG_TRANSLUCENT_STATUS, so both flags are
        // changed before the colour is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(getStatusBarColorRes())
    }

    override fun getStatusBarColorRes(): Int = R.color.status_bar

    override fun getLayoutId(): Int {
        return R.layout.fragment_welcome
    }

    override fun getBindingVariableId(): Int = 1

    override fun createViewModel(): CommonViewModel {
        return CommonViewModel()
    }

    override fun loadData() {
    }

    /**
     * Becomes true after the first navigateToMain call, whether or not that call started a
     * fragment, so every later call does nothing.
     */
    private var navigated = false

    /**
     * Several ad callbacks can call this for the same ad, for example onAdEnd followed by
     * onAdDismissed. Only the first call can start MainFragment, and even that call starts nothing
     * if a MainFragment is already in the stack.
     */
    fun navigateToMain() {
        if (!navigated) {
            val mainFragment = findFragment(MainFragment::class.java)
            if (mainFragment == null) {
                start(MainFragment())
            }
        }
        navigated = true
    }

    /**
     * Kept as a field so that onDestroy can cancel it and drop the reference.
     */
    private var fadeAnimation: AlphaAnimation? = null
    /**
     * Non-null from the moment the dialog is built until it is accepted. While it is set,
     * onScreenVisible shows it again.
     */
    private var agreementDialog: AgreementDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WKIM.getInstance().setDebug(true)

        // Fades from fully transparent to opaque in 1000 ms. The whole startup chain begins in
        // onAnimationEnd, so navigation never happens sooner than this.
        fadeAnimation = AlphaAnimation(0f, 1f)
        fadeAnimation!!.duration = 1000

        fadeAnimation!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Makes the layout visible as the fade begins, so it appears already fading in.
                binding.linearLayout.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                // getBoolean falls back to false when the key is missing, so a fresh install
                // always gets the dialog first.
                if (!PreferenceStore.getInstance().getBoolean("agreement", false)) {
                    agreementDialog =
                        AgreementDialog().setResultCallback(object : ResultCallback {
                            override fun onResult(result: String) {
                                // Any answer other than exactly "ok" ends the process, and nothing
                                // past the dialog runs.
                                if (result != "ok") {
                                    System.exit(0)
                                } else {
                                    // Cleared so onScreenVisible does not show the accepted dialog
                                    // again.
                                    agreementDialog = null
                                    PreferenceStore.getInstance()
                                        .putBoolean("agreement", true)
                                    // The success flag passed to onLoad is never read, so the user
                                    // restore and the params request run whether or not the ad SDK
                                    // started.
                                    initSdk(object : AdCallback {
                                        override fun onLoad(success: Boolean) {
                                            // Restores the saved user and resolves its id before loading params
                                            val user = PreferenceStore.getInstance().getString("user")
                                            UserManager
                                                .setInputPhone(
                                                    PreferenceStore.getInstance().getStringOrDefault("inputPhone", "")
                                                )
                                            // An empty string and the literal text "null" both
                                            // count as having no saved user, and both lead to the
                                            // clearUser branch.
                                            if (!TextUtils.isEmpty(user) && "null" != user) {
                                                val userJson =
                                                    JSONObject(user)
                                                // Normalises vipLevel to a number before Gson reads
                                                // it. A text value such as "3" becomes 3, and toInt
                                                // throws NumberFormatException if the text is not
                                                // numeric. When optString gives an empty value,
                                                // optInt falls back to 0, so vipLevel is stored as
                                                // 0.
                                                val vipLevelStr =
                                                    userJson.optString("vipLevel", "")
                                                if (vipLevelStr.isNotEmpty()) {
                                                    val vipLevel =
                                                        userJson.optString("vipLevel", "")
                                                    userJson.put(
                                                        "vipLevel",
                                                        vipLevel.toInt()
                                                    )
                                                } else if (userJson.optInt("vipLevel", 0) == 0) {
                                                    userJson.put("vipLevel", 0)
                                                }
                                                // Turns the normalised JSON into UserInfoBean and
                                                // makes it the current user, which every getUser()!!
                                                // below relies on.
                                                UserManager.setUser(Gson().fromJson(
                                                    userJson.toString(),
                                                    UserInfoBean::class.java
                                                ))
                                                if (PhoneUtil.Validator.isValid(UserManager.getUser()!!.phone)) {
                                                    // user id is the phone without its first two characters
                                                    UserManager.getUser()!!.userId =
                                                        UserManager.getUser()!!.phone.substring(2)
                                                } else {
                                                    // Reached when the phone is not valid. If
                                                    // userConnectPwd is set, the phone itself becomes
                                                    // the id, but only when an invite code is saved.
                                                    // Without an invite code the user is cleared and
                                                    // params are fetched with no user, and the return
                                                    // stops the id lookup below from running.
                                                    if (!TextUtils.isEmpty(UserManager.getUser()!!.userConnectPwd)) {
                                                        if (!TextUtils.isEmpty(
                                                                PreferenceStore.getInstance().getString("inviteCode")
                                                            )
                                                        ) {
                                                            UserManager.getUser()!!.userId =
                                                                UserManager.getUser()!!.phone
                                                        } else {
                                                            UserManager.clear()
                                                            startParamsRequest()
                                                            return
                                                        }
                                                    } else {
                                                        // Reached when there is no userConnectPwd. The
                                                        // numeric id is used as text, so an id of 0 gives
                                                        // "0", which the check below then sends to
                                                        // requestUserId.
                                                        UserManager.getUser()!!.userId =
                                                            UserManager.getUser()!!.id.toString()
                                                    }
                                                }
                                                // A userId of "0" means no id could be taken from
                                                // the saved data. The id is fetched by phone, and
                                                // the params request starts from requestUserId's
                                                // answer instead. The return keeps it from starting
                                                // twice. On failure a toast is shown as well.
                                                if (UserManager.getUser()!!.userId == "0") {
                                                    val map: TreeMap<String, String> =
                                                        TreeMap()
                                                    map["phone"] = UserManager.getUser()!!.phone
                                                    requestUserId(map)
                                                    return

                                                }
                                                // The id is settled here, so params are requested
                                                // once on this path.
                                                startParamsRequest()
                                            } else {
                                                // With no saved user, any user held in UserManager
                                                // is dropped before params are fetched.
                                                clearUser()
                                                startParamsRequest()
                                            }
                                        }
                                    })
                                }
                            }
                        })
                    agreementDialog!!.show(requireFragmentManager(), "agreementDialog")
                } else {
                    // Runs when the agreement was already accepted. The same restore sequence runs
                    // at once, with no dialog, the same id rules and the same early returns, so
                    // each path still calls startParamsRequest exactly once.
                    initSdk(object : AdCallback {
                        override fun onLoad(success: Boolean) {
                            // Restores the saved user and resolves its id before loading params
                            val user = PreferenceStore.getInstance().getString("user")
                            UserManager.setInputPhone(
                                PreferenceStore.getInstance().getStringOrDefault("inputPhone", "")
                            )
                            if (!TextUtils.isEmpty(user) && "null" != user) {
                                val userJson = JSONObject(user)
                                val vipLevelStr =
                                    userJson.optString("vipLevel", "")
                                if (vipLevelStr.isNotEmpty()) {
                                    val vipLevel =
                                        userJson.optString("vipLevel", "")
                                    userJson.put(
                                        "vipLevel",
                                        vipLevel.toInt()
                                    )
                                } else if (userJson.optInt("vipLevel", 0) == 0) {
                                    userJson.put("vipLevel", 0)
                                }
                                UserManager.setUser(Gson().fromJson(
                                    userJson.toString(),
                                    UserInfoBean::class.java
                                ))
                                if (PhoneUtil.Validator.isValid(UserManager.getUser()!!.phone)) {
                                    // user id is the phone without its first two characters
                                    UserManager.getUser()!!.userId =
                                        UserManager.getUser()!!.phone.substring(2)
                                } else {
                                    if (!TextUtils.isEmpty(UserManager.getUser()!!.userConnectPwd)) {
                                        if (!TextUtils.isEmpty(
                                                PreferenceStore.getInstance().getString("inviteCode")
                                            )
                                        ) {
                                            UserManager.getUser()!!.userId =
                                                UserManager.getUser()!!.phone
                                        } else {
                                            UserManager.clear()
                                            startParamsRequest()
                                            return
                                        }
                                    } else {
                                        UserManager.getUser()!!.userId =
                                            UserManager.getUser()!!.id.toString()
                                    }
                                }
                                // As in the dialog branch, a "0" id is looked up by phone, and
                                // requestUserId starts the params request itself.
                                if (UserManager.getUser()!!.userId == "0") {
                                    val map: TreeMap<String, String> =
                                        TreeMap()
                                    map["phone"] = UserManager.getUser()!!.phone
                                    requestUserId(map)
                                    return

                                }
                                startParamsRequest()
                            } else {
                                clearUser()
                                startParamsRequest()
                            }
                        }
                    })
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        // Starting the fade is the only trigger for the rest of startup.
        binding.linearLayout.startAnimation(fadeAnimation)
        attach(
            ViewSetup()
        )
    }

    /**
     * 0 as an ARGB colour int is fully transparent. onScreenVisible applies it to the navigation
     * bar.
     */
    override fun getNavigationBarColor(): Int = 0

    /**
     * The dialog set here is the one onScreenVisible shows again. Setting null stops it from being
     * shown again.
     */
    fun setAgreementDialog(dialog: AgreementDialog?) {
        this.agreementDialog = dialog
    }

    fun getAgreementDialog(): AgreementDialog?{
        return this.agreementDialog
    }

    /**
     * Sends the channel and the fixed app name "rc", then decides what follows. On an error the
     * splash ad is still tried. On success the params are stored in UserManager first, and then
     * showAd picks between the ad and going straight to MainFragment. getChannel(...)!! throws if
     * no channel is found, before any request is made.
     */
    private fun startParamsRequest() {
        val params = TreeMap<String, String>()
        val context = requireContext()
        val channel: String = AdSizeCalculator.getChannel(context)!!
        params["channel"] = channel
        params["appName"] = "rc"
        // For example, a response with showAd false stores the params and calls navigateToMain
        // without creating any ad controller.
        RetryCounter.bindSubscription(ApiClient.getApi().fetchParams(params), object: ResponseSubscriber<ParamsBean>() {
            override fun showError(code: Int, errorMsg: String?) {
                loadSplashAd()
            }

            override fun onSuccess(response: ParamsBean) {
                UserManager.setParams(response)
                if (response.showAd) {
                    loadSplashAd()
                } else {
                    navigateToMain()
                }
            }

            override fun onFinish() {

            }
        }, this)
    }

    /**
     * Looks up the user id using the phone in the map. On success the id is stored as text and the
     * user JSON is saved again, so the next launch reads a non-"0" id and skips this lookup. Both
     * outcomes then start the params request once.
     */
    private fun requestUserId(map: TreeMap<String, String>) {
        RetryCounter.bindSubscription(ApiClient.getApi().getRoomId(map), object: ResponseSubscriber<IDResBean>() {
            override fun showError(code: Int, errorMsg: String?) {
                ToastUtils.Toaster.show(errorMsg)
                // the start goes on without the id
                startParamsRequest()
            }

            override fun onSuccess(response: IDResBean) {
                UserManager.getUser()!!.userId = response.id.toString()
                PreferenceStore.getInstance().putString("user", Gson().toJson(UserManager.getUser()))
                startParamsRequest()
            }

            override fun onFinish() {

            }
        }, this)
    }

    /**
     * Cancels the fade and clears the reference so this destroyed fragment no longer holds the
     * animation.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (fadeAnimation != null) {
            fadeAnimation!!.cancel()
            fadeAnimation = null
        }
    }

    /**
     * Returns without calling the callback if the fragment is detached or has no context, and in
     * that case startup stops here. Otherwise it sets up the update library with the version, the
     * package name as appKey and the channel, sending its failures and logs to the two methods
     * below. It then starts the ad SDK, which calls back into onLoad.
     */
    private fun initSdk(callback: AdCallback) {
        if (this.isDetached || null == this.getContext()) {
            return
        }
        XUpdate
            .get()
            .debug(false)
            .isWifiOnly(false)
            .isGet(true)
            .isAutoMode(false)
            .param("version", AppInfoUtils.getVersion(requireContext()))
            .param("appKey", RCApplication.getInstance()!!.packageName)
            .param(
                "channel",
                AdSizeCalculator.getChannel(
                    requireContext()
                )!!
            )
            .setOnUpdateFailureListener { result: UpdateError ->
                onUpdateFailure(
                    result
                )
            }
            .setILogger { priority, tag, message, t ->
                logUpdate(
                    priority,
                    tag,
                    message,
                    t
                )
            }
            .supportSilentInstall(true)
            .setIUpdateHttpService(HttpRequester())
            .init(RCApplication.getInstance())

        // The app name is read from the resources of the current activity, which must not be null
        // at this point or the !! throws.
        AdInitializer.start(
            RCApplication.getInstance()!!, AdConfigBuilder
                .newBuilder()
                .setPangleId("5230575")
                .setPangleName(
                    AppContextHolder
                        .instance.currentActivity()!!.getResources()
                        .getString(R.string.app_name)
                )
                .setGdtId("1200316085")
                .setDebug(false).build(), callback
        )
    }

    /**
     * Only reads the error code, so update failures never change the startup flow.
     */
    private fun onUpdateFailure(error: UpdateError) {
        error.code
    }

    /**
     * The parameters are unused, so the update library's log goes nowhere.
     */
    private fun logUpdate(priority: Int, tag: String?, message: String?, t: Throwable?) {
        // the update library's log is ignored
    }

    /**
     * Keeps startup's "no saved user" branch and UserManager's reset in one place.
     */
    private fun clearUser() {
        UserManager.clear()
    }

    /**
     * Builds a one-entry splash request and hands it to a new AdDisplayManager along with a
     * listener that decides when to leave this screen. An exception thrown while building or
     * loading is caught and leads to navigateToMain, so startup does not stop at the splash.
     */
    private fun loadSplashAd() {
        try {
            val list =
                H5AdRequestList()
            list.add(
                H5AdRequestBean(
                    "103274087",
                    "103274087",
                    "splash",
                    "splash", 3, "pangle"
                )
            )
            // Shared by onSplashClicked and onAdTouchDown, so only one delayed hide-and-navigate is
            // posted however many touch events arrive.
            var clicked = false
            val adDisplayManager =
                AdDisplayManager()
            adDisplayManager.createAdController(
                AppContextHolder.instance.currentActivity()!!, list, object : DefaultAdListener() {
                    // When the boolean is true, the matching UI ad is marked SHOWN. Its custom
                    // buttons are drawn only when both the buttons and their areas are present.
                    // The last argument is true only for ad types 0, 3, 4 and 5.
                    override fun onTaskResults(
                        taskRefId: String,
                        resultList: List<Any?>,
                        b: Boolean
                    ) {
                        super.onTaskResults(taskRefId, resultList, b)
                        if (b) {
                            val bean = adDisplayManager.getUiAd(taskRefId)
                            if (bean != null) {
                                bean.adState = UIAdState.SHOWN
                                val adBean = bean.adBean
                                if (null != adBean) {
                                    val viewAreas = adBean.customButtonsArea
                                    val btns = adBean.customButtons
                                    if (viewAreas != null && btns != null) {
                                        AdTaskHelper.showCustomButtons(
                                            AppContextHolder.instance.currentActivity()!!,
                                            adBean.adId,
                                            btns,
                                            viewAreas,
                                            adBean.type == 0 || adBean.type == 5 || adBean.type == 4 || adBean.type == 3
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // After a click the ad stays on screen for 700 ms, then is hidden by its task
                    // tag before MainFragment opens. The delay is posted through the avatar view.
                    override fun onSplashClicked(adBean: BaseAdBean) {
                        super.onSplashClicked(adBean)
                        if (!clicked) {
                            clicked = true
                            getBinding().avatar.postDelayed({
                                val ad = adDisplayManager.hideAdByTag(
                                    AppContextHolder.instance.currentActivity()!!, adBean.taskRefId
                                )
                                ad?.visibility = View.GONE
                                navigateToMain()
                            }, 700)
                        }
                    }

                    // Removes the custom buttons and the splash view and destroys the ad, but does
                    // not navigate. Leaving this screen then depends on the other callbacks.
                    override fun onAdIntercepted(adBean: BaseAdBean) {
                        super.onAdIntercepted(adBean)
                        if (null != adBean.taskRefId) {
                            AdTaskHelper.removeCustomButtons(
                                AppContextHolder.instance.currentActivity()!!, adBean.adId
                            )
                            adDisplayManager.removeSplashAd(
                                AppContextHolder.instance.currentActivity()!!,
                                adBean.adView,
                                adBean.taskRefId
                            )
                            adBean.destroy()
                        }
                    }

                    override fun onAdTouchDown(adBean: BaseAdBean, view: View, adErrorRef: Int): Boolean {
                        if (!clicked) {
                            clicked = true
                            // Same 700 ms delayed hide-and-navigate as onSplashClicked. The clicked
                            // flag lets only one of the two run.
                            getBinding().avatar.postDelayed({
                                val ad = adDisplayManager.hideAdByTag(
                                    AppContextHolder.instance.currentActivity()!!,
                                    adBean.taskRefId
                                )
                                ad?.visibility = View.GONE
                                navigateToMain()
                            }, 700)
                        }
                        // The parent's result is returned whether or not this touch posted the
                        // delayed navigation.
                        return super.onAdTouchDown(adBean, view, adErrorRef)
                    }

                    override fun onAdTapped(adBean: BaseAdBean, view: View, adErrorRef: Int) {
                        super.onAdTapped(adBean, view, adErrorRef)

                    }

                    // Cleans up the buttons, the splash view and the ad only when a task tag
                    // exists, and navigates in both cases. navigateToMain's flag makes this safe
                    // to combine with onAdDismissed.
                    override fun onAdEnd(adBean: BaseAdBean) {
                        super.onAdEnd(adBean)
                        if (null != adBean.taskRefId) {
                            AdTaskHelper.removeCustomButtons(
                                AppContextHolder.instance.currentActivity()!!, adBean.adId
                            )
                            adDisplayManager.removeSplashAd(
                                AppContextHolder.instance.currentActivity()!!,
                                adBean.adView,
                                adBean.taskRefId
                            )
                            adBean.destroy()
                            navigateToMain()
                        } else
                            navigateToMain()
                    }

                    // Navigates before calling the parent, so MainFragment starts even if the
                    // parent's handling does more.
                    override fun onAdDismissed(adBean: BaseAdBean) {
                        navigateToMain()
                        super.onAdDismissed(adBean)
                    }

                    override fun onSplashTick(adBean: BaseAdBean, l: Long) {
                        super.onSplashTick(adBean, l)
                    }

                    // A rejected ad leads straight to MainFragment.
                    override fun onAdRejected(adBean: BaseAdBean, type: Int, appender: String?) {
                        navigateToMain()
                        super.onAdRejected(adBean, type, appender)
                    }

                    // A failed load sends the user on without waiting for a splash.
                    override fun onAdLoadError(adBean: BaseAdBean, error: AdError?) {
                        super.onAdLoadError(adBean, error)
                        navigateToMain()
                    }
                }).load()
        } catch (e: Exception) {
            // Any exception from the ad setup above still lets the user reach MainFragment.
            navigateToMain()
        }
    }
}
