/*
 * Starts a single reward ad load and reports progress to the caller through a `ResultCallback`.
 * `loadRewardAd` builds a one-entry request list and hands it to a new `AdDisplayManager` with a
 * listener. The listener answers "ok" on touch or click (once, guarded by a shared flag) and on
 * dismissal, end or interception. On end or interception it also tears down the ad's buttons and
 * view when the ad has a task reference. When task results arrive, it marks the UI ad shown and
 * may show custom buttons over the ad. Any exception during setup is swallowed.
 */
package app.reward

import ad.base.AdDisplayManager
import ad.base.UIAdState
import ad.callbacks.AdTaskHelper
import ad.listener.DefaultAdListener
import app.callback.ResultCallback
import app.context.AppContextHolder
import android.view.View
import com.ps.ad.beans.BaseAdBean
import com.ps.ad.beans.H5AdRequestBean
import com.ps.ad.beans.H5AdRequestList

abstract class RewardAdLoader {

    companion object {
        /**
         * The result is only ever the string "ok". It can arrive several times per load, for
         * example on a click and again on dismissal and end.
         */
        fun loadRewardAd(callback: ResultCallback) {
            try {
                val reqList = H5AdRequestList()
                // The request list holds exactly one entry, so only one ad is requested per call.
                reqList.add(
                    H5AdRequestBean(
                        "YOUR_PANGLE_CODE_ID", "YOUR_PANGLE_CODE_ID", "reward", "reward", 2, "pangle"
                    )
                )

                // onAdTouched and onSplashClicked share this flag, so only the first of them
                // reports "ok".
                var clickTaskFinished = false
                val displayManager = AdDisplayManager()
                // `AppContextHolder.currentActivity()!!` throws if no activity is current. During
                // this setup that exception is swallowed by the catch below. The controller
                // returned here is started with `retryLoad()`, and every outcome arrives through
                // the listener overrides.
                displayManager.createAdController(
                    AppContextHolder.currentActivity()!!, reqList, object : DefaultAdListener() {
                        override fun onSplashTick(adBean: BaseAdBean, millisUntilFinished: Long) {
                            super.onSplashTick(adBean, millisUntilFinished)
                        }

                        override fun onAdTouched(adBean: BaseAdBean, view: View?, type: Int): Boolean {
                            if (clickTaskFinished.not()) {
                                clickTaskFinished = true
                                callback.onResult("ok")
                            }
                            // The superclass result is returned whether or not "ok" was sent, so
                            // the flag never changes how the touch is handled.
                            return super.onAdTouched(adBean, view, type)
                        }

                        // Dismissal reports "ok" unconditionally, without checking the click flag.
                        override fun onAdDismissed(adBean: BaseAdBean) {
                            callback.onResult("ok")
                            super.onAdDismissed(adBean)
                        }

                        override fun onAdEnd(adBean: BaseAdBean) {
                            super.onAdEnd(adBean)
                            // Cleanup runs only for beans tied to a task. It removes the custom
                            // buttons first, then the ad view, then destroys the bean. The "ok"
                            // below is sent either way.
                            if (adBean.taskRefId != null) {
                                AdTaskHelper.removeCustomButtons(
                                    AppContextHolder.currentActivity()!!, adBean.adId
                                )
                                displayManager.removeSplashAd(
                                    AppContextHolder.currentActivity()!!, adBean.adView, adBean.taskRefId
                                )
                                adBean.destroy()
                            }
                            callback.onResult("ok")
                        }

                        override fun onAdTapped(adBean: BaseAdBean, view: View?, type: Int) {
                            super.onAdTapped(adBean, view, type)
                        }

                        // The steps match `onAdEnd`, except that "ok" is sent before cleanup
                        // rather than after.
                        override fun onAdIntercepted(adBean: BaseAdBean) {
                            super.onAdIntercepted(adBean)
                            callback.onResult("ok")
                            if (adBean.taskRefId != null) {
                                AdTaskHelper.removeCustomButtons(
                                    AppContextHolder.currentActivity()!!, adBean.adId
                                )
                                displayManager.removeSplashAd(
                                    AppContextHolder.currentActivity()!!, adBean.adView, adBean.taskRefId
                                )
                                adBean.destroy()
                            }
                        }

                        override fun onSplashClicked(adBean: BaseAdBean) {
                            super.onSplashClicked(adBean)
                            if (clickTaskFinished.not()) {
                                clickTaskFinished = true
                                callback.onResult("ok")
                            }
                        }

                        // Nothing happens when `hasResult` is false or no UI ad is registered for
                        // `taskRefId`. Otherwise the ad is marked `SHOWN` even if its bean has no
                        // buttons to show.
                        override fun onTaskResults(taskRefId: String, resultList: List<Any?>, hasResult: Boolean) {
                            super.onTaskResults(taskRefId, resultList, hasResult)
                            if (hasResult) {
                                val uiAd = displayManager.getUiAd(taskRefId)
                                if (uiAd != null) {
                                    uiAd.adState = UIAdState.SHOWN
                                    val adBean = uiAd.adBean
                                    if (adBean != null) {
                                        val viewArea = adBean.customButtonsArea
                                        val btns = adBean.customButtons
                                        "viewArea: $viewArea, btns: $btns"
                                        if (viewArea != null && btns != null) {
                                            // Types 0, 3, 4 and 5 keep the buttons shown
                                            // permanently. Any other type, for example 1, passes
                                            // false.
                                            val showForever = adBean.type == 0
                                                || adBean.type == 5
                                                || adBean.type == 4
                                                || adBean.type == 3
                                            // Buttons are shown only when both the button area and
                                            // the button list are non-null.
                                            AdTaskHelper.showCustomButtons(
                                                AppContextHolder.currentActivity()!!,
                                                adBean.adId, btns, viewArea, showForever
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }).retryLoad()
            } catch (e: Exception) {
                // loading failures are ignored
            }
        }
    }
}
