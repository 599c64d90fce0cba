/*
 * Connects ad SDK event listeners to the app's own callbacks once an ad controller exists.
 * loadAndBind asks the loader for a controller. On the activity's UI thread it then picks a
 * binding routine by the controller's concrete class and casts the bean to the matching type. Each
 * routine registers anonymous SDK listeners. When one fires, it casts the loader's
 * adResultListener to a platform-specific status type, notifies it, and in many cases reports a
 * show, click, close or render result back to the loader. Video errors also set the bean's _state
 * to FAILED, and all other state lives on the bean and the loader.
 */
package ad.callbacks

import android.os.Bundle
import android.view.View
import ad.base.AdBaseController
import ad.base.AdLoaderController
import ad.base.AdState
import ad.csj.controller.CsjBannerController
import ad.csj.controller.CsjDialogController
import ad.csj.controller.CsjDrawNativeController
import ad.csj.controller.CsjFullScreenController
import ad.csj.controller.CsjNativeController
import ad.csj.controller.CsjRewardController
import ad.csj.controller.CsjSplashController
import ad.csj.status.CsjBannerStatus
import ad.csj.status.CsjDialogStatus
import ad.csj.status.CsjDrawNativeStatus
import ad.csj.status.CsjFullScreenStatus
import ad.csj.status.CsjNativeStatus
import ad.csj.status.CsjRewardStatus
import ad.csj.status.CsjSplashStatus
import ad.gdt.status.AdEventReporter
import ad.gdt.status.GdtNativeStatus
import ad.gdt.loader.GdtBannerAd
import ad.gdt.loader.GdtInterstitialAd
import ad.gdt.loader.GdtNativeAd
import ad.gdt.loader.GdtRewardAd
import ad.gdt.loader.GdtSplashLoader
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdInteractionListener
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.ps.ad.beans.BaseAdBean
import com.ps.ad.beans.csj.CSJAdBanner
import com.ps.ad.beans.csj.CSJAdDialog
import com.ps.ad.beans.csj.CSJAdDrawNative
import com.ps.ad.beans.csj.CSJAdFullScreen
import com.ps.ad.beans.csj.CSJAdNative
import com.ps.ad.beans.csj.CSJAdReward
import com.ps.ad.beans.csj.CSJAdSplash
import com.ps.ad.beans.gdt.GDTBanner
import com.ps.ad.beans.gdt.GDTDialog
import com.ps.ad.beans.gdt.GDTNative
import com.ps.ad.beans.gdt.GDTReward
import com.ps.ad.beans.gdt.GDTSplash
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.ads.nativ.express2.AdEventListener
import com.qq.e.ads.nativ.express2.MediaEventListener
import com.qq.e.comm.util.AdError

/**
 * Holds no instance state; all behaviour sits in the companion object named Dispatcher, so callers
 * reach it as AdCallbackHub.loadAndBind.
 */
abstract class AdCallbackHub {

    companion object Dispatcher {

        /**
         * Creates the controller for adBean through the loader, then binds callbacks on that
         * controller's activity UI thread. Activity.runOnUiThread runs the block at once when
         * called on the UI thread and posts it otherwise, so binding may finish after this
         * returns. The bean must be of the kind the created controller expects, or the cast inside
         * the binding step throws.
         */
        fun loadAndBind(adLoader: AdLoaderController, adBean: BaseAdBean) {
            val adController = adLoader.createAdController(adBean)
            adController.activity.runOnUiThread {
                bindLoaderCallbacks(adController, adBean)
            }
        }

        /**
         * Tests the controller's concrete class from top to bottom, and the first match wins. The
         * bean is cast with as, so a bean of a different type than the branch expects throws
         * ClassCastException. A controller that matches no branch gets no listeners, and the call
         * does nothing.
         */
        private fun bindLoaderCallbacks(controller: AdBaseController, adBean: BaseAdBean) {
            if (controller is CsjBannerController) {
                bindBannerCallbacks(adBean as CSJAdBanner, controller)
            } else if (controller is CsjDialogController) {
                bindDialogCallbacks(adBean as CSJAdDialog, controller)
            } else if (controller is CsjFullScreenController) {
                bindFullScreenCallbacks(adBean as CSJAdFullScreen, controller)
            } else if (controller is CsjNativeController) {
                // Native binding goes through postNativeBinding, which hops to the loader's
                // activity UI thread; when that is the current thread the block runs inline.
                postNativeBinding(adBean as CSJAdNative, controller)
            } else if (controller is CsjRewardController) {
                bindRewardCallbacks(adBean as CSJAdReward, controller)
            } else if (controller is CsjDrawNativeController) {
                bindDrawNativeCallbacks(adBean as CSJAdDrawNative, controller)
            } else if (controller is CsjSplashController) {
                bindSplashCallbacks(adBean as CSJAdSplash, controller)
            } else if (controller is GdtBannerAd) {
                bindGdtBannerCallbacks(adBean as GDTBanner, controller)
            } else if (controller is GdtInterstitialAd) {
                bindGdtDialogCallbacks(adBean as GDTDialog, controller)
            } else if (controller is GdtNativeAd) {
                bindGdtNativeCallbacks(adBean as GDTNative, controller)
            } else if (controller is GdtRewardAd) {
                bindGdtRewardCallbacks(adBean as GDTReward, controller)
            } else if (controller is GdtSplashLoader) {
                bindGdtSplashCallbacks(adBean as GDTSplash, controller)
            } else if (controller is CsjDrawNativeController) {
                bindDrawNativeCallbacks(adBean as CSJAdDrawNative, controller)
            }
        }

        /**
         * Registers the dislike callback and the express interaction listener on the banner's SDK
         * object; if bannerAd is null, the safe calls skip both and no banner events are reported.
         */
        fun bindBannerCallbacks(
            banner: CSJAdBanner,
            controller: CsjBannerController
        ) {
            // The dislike callback is given the loader's activity. Only a cancel closes the ad
            // through the loader, while show and select reach only the status listener.
            banner.bannerAd?.setDislikeCallback(controller.adLoaderController.activity, object : TTAdDislike.DislikeInteractionCallback {
                override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                    // Each callback reads adResultListener when the event fires, not at bind time,
                    // so whatever listener the loader holds at that moment receives it; the as
                    // cast throws if that listener is not a CsjBannerStatus.
                    val listener = controller.adLoaderController.adResultListener as CsjBannerStatus
                    listener.onDislikeSelected(banner, position, value)
                }
                override fun onCancel() {
                    val listener = controller.adLoaderController.adResultListener as CsjBannerStatus
                    listener.onDislikeCancel(banner)
                    // Cancel ends the banner: the status listener hears of it first, then the
                    // loader gets onAdClosed.
                    controller.adLoaderController.onAdClosed(banner)
                }
                override fun onShow() {
                    val listener = controller.adLoaderController.adResultListener as CsjBannerStatus
                    listener.onDislikeShow(banner)
                }
            })

            banner.bannerAd?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                override fun onAdClicked(view: View?, type: Int) {
                    val listener = controller.adLoaderController.adResultListener as CsjBannerStatus
                    // The status listener returns true when it has handled the click itself; only
                    // on false does the loader record the click through onAdClick.
                    if (!listener.onAdClicked(banner, view, type)) {
                        controller.adLoaderController.onAdClick(banner)
                    }
                }

                override fun onAdShow(view: View?, type: Int) {
                    //使用完毕后将广告移除
                    val listener = controller.adLoaderController.adResultListener as CsjBannerStatus
                    listener.onAdShowed(banner, view, type)
                    // The status listener is told first, then the loader's onAdShown runs, so the
                    // app sees the show before the loader acts on it.
                    controller.adLoaderController.onAdShown(banner)
                }

                override fun onRenderFail(view: View?, message: String?, code: Int) {
                    val listener = controller.adLoaderController.adResultListener as CsjBannerStatus
                    listener.onRenderFailed(banner, view, message, code)
                    // A failed render reports success as false with no view, passing the SDK's
                    // code and message straight to the loader.
                    controller.adLoaderController.onAdRendered(banner, false, null, code, message)
                }

                override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                    // Tags the rendered view with the bean's adCodeId so code holding only the
                    // view can read which code id it belongs to; a null view skips the tag but is
                    // still reported.
                    view?.tag = banner.adCodeId
                    val listener = controller.adLoaderController.adResultListener as CsjBannerStatus
                    listener.onRenderSuccess(banner, view, width, height)
                    // Success is reported with code 0 and a null message, the same argument shape
                    // the failure path fills with the SDK's values.
                    controller.adLoaderController.onAdRendered(banner, true, view, 0, null)
                }

            })
        }

        /**
         * Binds the full-screen video listener for dialog-style ads; a null dialogAd means no
         * listener is set and no dialog events arrive.
         */
        fun bindDialogCallbacks(
            dialog: CSJAdDialog,
            controller: CsjDialogController
        ) {
            dialog.dialogAd?.setFullScreenVideoAdInteractionListener(object :
                TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                override fun onAdShow() {
                    val listener = controller.adLoaderController.adResultListener as CsjDialogStatus
                    // The show event carries no view, so null and a fixed type value of 1 go to
                    // the status listener before the loader hears onAdShown.
                    listener.onAdShow(dialog, null, 1)
                    controller.adLoaderController.onAdShown(dialog)
                }

                override fun onAdVideoBarClick() {

                }

                // Close ends the dialog: the status listener's close callback, then the loader's
                // close.
                override fun onAdClose() {
                    val listener = controller.adLoaderController.adResultListener as CsjDialogStatus
                    listener.onDialogClose(dialog)
                    controller.adLoaderController.onAdClosed(dialog)
                }

                // Completion goes only to the status listener; the close follows in onAdClose.
                override fun onVideoComplete() {
                    val listener = controller.adLoaderController.adResultListener as CsjDialogStatus
                    listener.onVideoComplete(dialog)
                }

                // A skip goes only to the status listener; the close follows in onAdClose.
                override fun onSkippedVideo() {
                    val listener = controller.adLoaderController.adResultListener as CsjDialogStatus
                    listener.onSkippedVideo(dialog)
                }
            })
        }

        /**
         * Unlike the other binders, this one uses !! on _drawNativeAd, so it throws
         * NullPointerException when the bean has no ad object instead of skipping quietly.
         */
        fun bindDrawNativeCallbacks(
            drawNative: CSJAdDrawNative,
            controller: CsjDrawNativeController
        ) {
            // tag_id is read once at bind time and reused by every video callback below; if the
            // key is absent, casting null with as String throws, so binding stops before any
            // listener is set.
            val tagId = drawNative._drawNativeAd!!.mediaExtraInfo["tag_id"] as String

            drawNative._drawNativeAd!!.setAdInteractionListener(object : TTAdInteractionListener {
                override fun onAdEvent(type: Int, map: MutableMap<*, *>?) {
                }
            })

            drawNative._drawNativeAd!!.setExpressRenderListener(object : MediationExpressRenderListener {
                override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {

                }

                // Clicks go only to the status listener, with the bean's adView and the fixed type
                // 1; the loader's onAdClick is not called here.
                override fun onAdClick() {
                    val listener = controller.adLoaderController.adResultListener as CsjDrawNativeStatus
                    listener.onAdClick(drawNative, drawNative.adView, 1)
                }

                override fun onRenderFail(view: View?, message: String?, code: Int) {

                }

                // Showing is reported only to the loader; this binder sends the status listener no
                // show event.
                override fun onAdShow() {
                    controller.adLoaderController.onAdShown(drawNative)
                }

            })

            // Video lifecycle events go only to the status listener, each carrying the tagId read
            // at bind time; the loader is not told about them.
            drawNative._drawNativeAd!!.setVideoAdListener(object : TTFeedAd.VideoAdListener {
                override fun onVideoLoad(ad: TTFeedAd?) {
                    val listener = controller.adLoaderController.adResultListener as CsjDrawNativeStatus
                    listener.onVideoLoad(drawNative, tagId)
                }

                // The SDK's error and extra codes are passed through, and this path leaves the
                // bean's _state unchanged.
                override fun onVideoError(errorCode: Int, extraCode: Int) {
                    val listener = controller.adLoaderController.adResultListener as CsjDrawNativeStatus
                    listener.onVideoError(drawNative, errorCode, extraCode)
                }

                override fun onVideoAdStartPlay(ad: TTFeedAd?) {
                    val listener = controller.adLoaderController.adResultListener as CsjDrawNativeStatus
                    listener.onVideoStart(drawNative, tagId)
                }

                override fun onVideoAdContinuePlay(ad: TTFeedAd?) {

                }

                override fun onVideoAdPaused(ad: TTFeedAd?) {
                    val listener = controller.adLoaderController.adResultListener as CsjDrawNativeStatus
                    listener.onVideoPaused(drawNative, tagId)
                }

                override fun onVideoAdComplete(ad: TTFeedAd?) {
                    val listener = controller.adLoaderController.adResultListener as CsjDrawNativeStatus
                    listener.onVideoComplete(drawNative, tagId)
                }

                // current and duration are forwarded to the status listener exactly as the SDK
                // reports them.
                override fun onProgressUpdate(current: Long, duration: Long) {
                    val listener = controller.adLoaderController.adResultListener as CsjDrawNativeStatus
                    listener.onProgressUpdate(drawNative, tagId, current, duration)
                }
            })
        }

        /**
         * Same shape as the dialog binder, except that a click on the video bar is offered to the
         * status listener first.
         */
        fun bindFullScreenCallbacks(
            screen: CSJAdFullScreen,
            controller: CsjFullScreenController
        ) {
            screen.fullScreenAd?.setFullScreenVideoAdInteractionListener(object :
                TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                override fun onAdShow() {
                    val listener = controller.adLoaderController.adResultListener as CsjFullScreenStatus
                    listener.onFullScreenShow(screen)
                    // The status listener is told of the show before the loader's onAdShown, the
                    // same order the other CSJ binders use.
                    controller.adLoaderController.onAdShown(screen)
                }

                override fun onAdVideoBarClick() {
                    val listener = controller.adLoaderController.adResultListener as CsjFullScreenStatus
                    // A false result from onVideoBarClick means the status listener did not handle
                    // the click, so the loader records it.
                    if (!listener.onVideoBarClick(screen)) {
                        controller.adLoaderController.onAdClick(screen)
                    }
                }

                override fun onAdClose() {
                    val listener = controller.adLoaderController.adResultListener as CsjFullScreenStatus
                    listener.onFullScreenClose(screen)
                    // Close is the only event here that ends the ad at the loader; completion and
                    // skip go only to the status listener.
                    controller.adLoaderController.onAdClosed(screen)
                }

                override fun onVideoComplete() {
                    val listener = controller.adLoaderController.adResultListener as CsjFullScreenStatus
                    listener.onVideoComplete(screen)
                }

                override fun onSkippedVideo() {
                    val listener = controller.adLoaderController.adResultListener as CsjFullScreenStatus
                    listener.onSkippedVideo(screen)
                }

            })
        }

        /**
         * Re-posts native binding to the loader's activity UI thread. On that thread the block
         * runs inline, otherwise it runs later, so a caller cannot rely on the listeners being set
         * when this returns.
         */
        fun postNativeBinding(
            nativeBean: CSJAdNative,
            controller: CsjNativeController
        ) {
            controller.adLoaderController.activity.runOnUiThread {
                bindNativeCallbacks(nativeBean, controller)
            }
        }

        /**
         * Follows the banner binder for native express ads, except for the click handling below.
         */
        private fun bindNativeCallbacks(
            nativeBean: CSJAdNative,
            controller: CsjNativeController
        ) {
            nativeBean.nativeAd?.setDislikeCallback(
                    controller.adLoaderController.activity,
                    object : TTAdDislike.DislikeInteractionCallback {
                        override fun onShow() {
                            val listener = controller.adLoaderController.adResultListener as CsjNativeStatus
                            listener.onDislikeShow(nativeBean)
                        }

                        override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                            val listener = controller.adLoaderController.adResultListener as CsjNativeStatus
                            listener.onDislikeSelected(nativeBean, position, value)
                        }

                        override fun onCancel() {
                            val listener = controller.adLoaderController.adResultListener as CsjNativeStatus
                            listener.onDislikeCancel(nativeBean)
                            // As with banners, only a cancel closes the ad at the loader; a
                            // selection does not.
                            controller.adLoaderController.onAdClosed(nativeBean)
                        }
                    }
                )

            nativeBean.nativeAd?.setExpressInteractionListener(object :
                TTNativeExpressAd.ExpressAdInteractionListener {
                override fun onAdClicked(view: View?, type: Int) {
                    val listener = controller.adLoaderController.adResultListener as CsjNativeStatus
                    // No result from the status listener is checked here: the loader's onAdClick
                    // runs on every click, whereas the banner path lets a true result suppress it.
                    listener.onAdClicked(nativeBean, view, type)
                    controller.adLoaderController.onAdClick(nativeBean)
                }

                override fun onAdShow(view: View?, type: Int) {
                    //使用完毕后将广告移除
                    val listener = controller.adLoaderController.adResultListener as CsjNativeStatus
                    listener.onAdShow(nativeBean, view, type)
                    controller.adLoaderController.onAdShown(nativeBean)
                }

                override fun onRenderFail(view: View?, message: String?, code: Int) {
                    val listener = controller.adLoaderController.adResultListener as CsjNativeStatus
                    listener.onRenderFailed(nativeBean, view, message, code)
                    // Render results follow the banner convention: false, a null view and the SDK
                    // code on failure; true, the view, 0 and null on success.
                    controller.adLoaderController.onAdRendered(nativeBean, false, null, code, message)
                }

                override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                    // Same tagging as banners: the rendered view carries the bean's adCodeId.
                    view?.tag = nativeBean.adCodeId
                    val listener = controller.adLoaderController.adResultListener as CsjNativeStatus
                    listener.onRenderSuccess(nativeBean, view, width, height)
                    controller.adLoaderController.onAdRendered(nativeBean, true, view, 0, null)
                }

            })
        }

        /**
         * Binds the rewarded video listener; a null _rewardAd leaves the ad without any listener.
         */
        fun bindRewardCallbacks(
            reward: CSJAdReward,
            controller: CsjRewardController
        ) {
            reward._rewardAd?.setRewardAdInteractionListener(object :
                TTRewardVideoAd.RewardAdInteractionListener {
                override fun onAdShow() {
                    val listener = controller.adLoaderController.adResultListener as CsjRewardStatus
                    listener.onRewardShow(reward)
                    // The status listener hears of the show first, then the loader's onAdShown
                    // runs.
                    controller.adLoaderController.onAdShown(reward)
                }

                override fun onAdVideoBarClick() {
                    val listener = controller.adLoaderController.adResultListener as CsjRewardStatus
                    if (!listener.onVideoBarClick(reward)) {
                        controller.adLoaderController.onAdClick(reward)
                    }
                }

                override fun onAdClose() {
                    val listener = controller.adLoaderController.adResultListener as CsjRewardStatus
                    listener.onRewardClose(reward)
                    // Close is the only event in this listener that ends the ad at the loader;
                    // completion, error, verification and skip reach only the status listener.
                    controller.adLoaderController.onAdClosed(reward)
                }

                override fun onVideoComplete() {
                    val listener = controller.adLoaderController.adResultListener as CsjRewardStatus
                    listener.onVideoComplete(reward)
                }

                override fun onVideoError() {
                    // _state is set to FAILED before the listener runs, so code that reads _state
                    // inside onVideoError already sees the failure; this callback does not call
                    // the loader.
                    reward._state = AdState.FAILED
                    val listener = controller.adLoaderController.adResultListener as CsjRewardStatus
                    listener.onVideoError(reward)
                }

                override fun onRewardVerify(
                    rewardVerify: Boolean,
                    rewardAmount: Int,
                    rewardName: String?,
                    errorCode: Int,
                    errorMessage: String?
                ) {
                    val listener = controller.adLoaderController.adResultListener as CsjRewardStatus
                    // Every verification argument from the SDK is passed through unchanged,
                    // leaving any decision about the reward to the status listener.
                    listener.onRewardVerify(reward, rewardVerify, rewardAmount, rewardName, errorCode, errorMessage)
                }

                override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {

                }

                override fun onSkippedVideo() {
                    val listener = controller.adLoaderController.adResultListener as CsjRewardStatus
                    listener.onSkippedVideo(reward)
                }

            }
            )

        }

        /**
         * Binds the splash listener; shows and clicks pass the SDK ad's splashView and
         * interactionType to the status listener.
         */
        fun bindSplashCallbacks(
            splash: CSJAdSplash,
            controller: CsjSplashController
        ) {
            splash.splashAd?.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                override fun onSplashAdShow(ad: CSJSplashAd?) {
                    val listener = controller.adLoaderController.adResultListener as CsjSplashStatus
                    // ad!! throws NullPointerException if the SDK passes a null ad; after that
                    // check ad is smart-cast, so reading interactionType needs no second !!.
                    listener.onSplashShow(splash, ad!!.splashView, ad.interactionType)
                    controller.adLoaderController.onAdShown(splash)
                }

                override fun onSplashAdClick(ad: CSJSplashAd?) {
                    val listener = controller.adLoaderController.adResultListener as CsjSplashStatus
                    // Same click rule as banners: the loader records the click only when
                    // onSplashClick returns false.
                    if (!listener.onSplashClick(splash, ad!!.splashView, ad.interactionType)) {
                        controller.adLoaderController.onAdClick(splash)
                    }
                }

                // closeType is not forwarded, so a close of any type goes to the status listener
                // and then to the loader's onAdClosed.
                override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                    val listener = controller.adLoaderController.adResultListener as CsjSplashStatus
                    listener.onSplashClose(splash)
                    controller.adLoaderController.onAdClosed(splash)
                }
            })
        }

        fun bindGdtBannerCallbacks(
            banner: GDTBanner,
            controller: GdtBannerAd
        ) {

        }

        /**
         * Attaches media callbacks to the interstitial for one pattern type only; for any other
         * type no listener is attached here, and the status listener hears no video events.
         */
        fun bindGdtDialogCallbacks(
            dialog: GDTDialog,
            controller: GdtInterstitialAd
        ) {

            // media events are only bound for the video pattern type
            if (dialog.dialogAd?.adPatternType == 2) {
                dialog.dialogAd?.setMediaListener(object : UnifiedInterstitialMediaListener {
                    override fun onVideoInit() {
                        // Interstitial media events go through AdEventReporter, cast when the
                        // event fires; none of these media callbacks notify the loader.
                        val listener = controller.adLoaderController.adResultListener as AdEventReporter
                        listener.onVideoInit(dialog)
                    }

                    override fun onVideoLoading() {
                        val listener = controller.adLoaderController.adResultListener as AdEventReporter
                        listener.onVideoLoading(dialog)
                    }

                    override fun onVideoReady(videoDuration: Long) {
                        val listener = controller.adLoaderController.adResultListener as AdEventReporter
                        // videoDuration is forwarded exactly as the SDK delivers it.
                        listener.onVideoReady(dialog, videoDuration)
                    }

                    override fun onVideoStart() {
                        val listener = controller.adLoaderController.adResultListener as AdEventReporter
                        listener.onVideoStart(dialog)
                    }

                    override fun onVideoPause() {
                        val listener = controller.adLoaderController.adResultListener as AdEventReporter
                        listener.onVideoPause(dialog)
                    }

                    override fun onVideoComplete() {
                        val listener = controller.adLoaderController.adResultListener as AdEventReporter
                        listener.onVideoComplete(dialog)
                    }

                    override fun onVideoError(error: AdError?) {
                        // Marks the bean FAILED before notifying, then passes on the SDK's
                        // AdError, which may be null.
                        dialog._state = AdState.FAILED
                        val listener = controller.adLoaderController.adResultListener as AdEventReporter
                        listener.onVideoError(dialog, error)
                    }

                    override fun onVideoPageOpen() {
                        val listener = controller.adLoaderController.adResultListener as AdEventReporter
                        listener.onVideoPageOpen(dialog)
                    }

                    override fun onVideoPageClose() {
                        val listener = controller.adLoaderController.adResultListener as AdEventReporter
                        listener.onVideoPageClose(dialog)
                    }

                })
            }
        }

        /**
         * Binds both the event listener and the media listener on the express data; a null
         * expressAdData skips both.
         */
        fun bindGdtNativeCallbacks(
            gdtNative: GDTNative,
            controller: GdtNativeAd
        ) {
            gdtNative.expressAdData?.setAdEventListener(object : AdEventListener {
                override fun onRenderSuccess() {
                    val listener = controller.adLoaderController.adResultListener as GdtNativeStatus
                    listener.onRenderSuccess(gdtNative)
                    // This callback has no view argument, so the view is read from
                    // expressAdData.adView at the moment of success; if expressAdData has become
                    // null, null is passed.
                    controller.adLoaderController.onAdRendered(
                        gdtNative,
                        true,
                        gdtNative.expressAdData?.adView,
                        0,
                        null
                    )
                }

                override fun onRenderFail() {
                    val listener = controller.adLoaderController.adResultListener as GdtNativeStatus
                    listener.onRenderFailed(gdtNative)
                    // The SDK reports no error details here, so a fixed code and a fixed message
                    // take the place of SDK values in the loader's render report.
                    controller.adLoaderController.onAdRendered(
                        gdtNative,
                        false,
                        null,
                        99900010,
                        "渲染失败，sdk未返回错误信息"
                    )
                }

                override fun onClick() {
                    val listener = controller.adLoaderController.adResultListener as GdtNativeStatus
                    // Same click rule as the CSJ banner: the loader records the click only when
                    // the status listener's onClick returns false.
                    if (!listener.onClick(gdtNative)) {
                        controller.adLoaderController.onAdClick(gdtNative)
                    }
                }

                override fun onAdClosed() {
                    val listener = controller.adLoaderController.adResultListener as GdtNativeStatus
                    listener.onAdClosed(gdtNative)
                    controller.adLoaderController.onAdClosed(gdtNative)
                }

                override fun onExposed() {
                    // Here the loader's onAdShown runs before the status listener's onExposed, the
                    // reverse of the order the CSJ binders use for shows.
                    controller.adLoaderController.onAdShown(gdtNative)
                    val listener = controller.adLoaderController.adResultListener as GdtNativeStatus
                    listener.onExposed(gdtNative)
                }

            })

            // Video events from the express data go only to the status listener; the loader hears
            // none of them.
            gdtNative.expressAdData?.setMediaListener(object : MediaEventListener {
                override fun onVideoCache() {
                    val listener = controller.adLoaderController.adResultListener as GdtNativeStatus
                    listener.onVideoCache(gdtNative)
                }

                override fun onVideoStart() {
                    val listener = controller.adLoaderController.adResultListener as GdtNativeStatus
                    listener.onVideoStart(gdtNative)
                }

                override fun onVideoPause() {
                    val listener = controller.adLoaderController.adResultListener as GdtNativeStatus
                    listener.onVideoPause(gdtNative)
                }

                override fun onVideoError() {
                    // This callback carries no error details, so the bean is marked FAILED and a
                    // fixed code with fixed text goes to the status listener; the loader is not
                    // told.
                    gdtNative._state = AdState.FAILED
                    val listener = controller.adLoaderController.adResultListener as GdtNativeStatus
                    listener.onVideoError(
                        gdtNative,
                        99900011,
                        "ON_VIDEO_ERROR"
                    )
                }

                override fun onVideoComplete() {
                    val listener = controller.adLoaderController.adResultListener as GdtNativeStatus
                    listener.onVideoComplete(gdtNative)
                }

                override fun onVideoResume() {
                    val listener = controller.adLoaderController.adResultListener as GdtNativeStatus
                    listener.onVideoResume(gdtNative)
                }
            })
        }

        fun bindGdtRewardCallbacks(
            reward: GDTReward,
            controller: GdtRewardAd
        ) {

        }

        fun bindGdtSplashCallbacks(
            splash: GDTSplash,
            controller: GdtSplashLoader
        ) {

        }
    }
}
