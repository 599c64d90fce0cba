/*
 * Each subclass's show() builds a TTAdNative for the activity and a slot carrying only the code
 * id. It passes one listener object that mixes Answer, which sends SDK errors to the loader, with
 * the load listener of its ad kind. On success, loaded stores the SDK object on the bean and then
 * reports it. Kinds that answer with a list take its first element through first.
 */
package ad.csj.controller

import ad.base.AdBaseController
import ad.base.AdLoaderController
import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.ps.ad.beans.BaseAdBean
import com.ps.ad.beans.csj.CSJAdBanner
import com.ps.ad.beans.csj.CSJAdDialog
import com.ps.ad.beans.csj.CSJAdDrawNative
import com.ps.ad.beans.csj.CSJAdFullScreen
import com.ps.ad.beans.csj.CSJAdNative
import com.ps.ad.beans.csj.CSJAdReward
import com.ps.ad.beans.csj.CSJAdSplash

/**
 * 穿山甲 loaders: show() asks the SDK for the bean's code id and keeps the answer on the bean, then
 * tells the loader (AdCallbackHub binds the ad's events there, AdDisplayManager shows it); no ad goes
 * to onAdFailed, so the loader tries the next candidate.
 */
abstract class CsjController(activity: Activity, adBean: BaseAdBean, adLoaderController: AdLoaderController) :
    AdBaseController(activity, adBean, adLoaderController) {

    /**
     * A new TTAdNative is made on every call and is tied to this controller's activity.
     */
    protected fun adNative(): TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)

    /**
     * Only the code id is set on the slot, so no size or count is passed to the SDK here.
     */
    protected fun slot(): AdSlot = AdSlot.Builder().setCodeId(adBean.adCodeId).build()

    /**
     * keep runs before onAdLoaded, so the bean field that AdDisplayManager later reads (splashAd,
     * _rewardAd and the rest) is already set when the loader is told.
     */
    protected fun loaded(keep: () -> Unit) {
        keep()
        adLoaderController.onAdLoaded(adBean)
    }

    /** The first of a list answer, or "返回广告为空" when the list is empty. */
    protected fun <T> first(ads: List<T>): T? =
        ads.firstOrNull().also { if (it == null) adLoaderController.onAdFailed(adBean, 99900001, "返回广告为空") }

    /**
     * Being an open inner class, Answer reaches this controller's adBean and loader; each show()
     * subclasses it together with the kind's listener. onError passes the SDK's code and message
     * on unchanged.
     */
    protected open inner class Answer : TTAdNative.CommonListener {
        override fun onError(code: Int, message: String?) = adLoaderController.onAdFailed(adBean, code, message)
    }
}

/** 开屏 */
class CsjSplashController(activity: Activity, adBean: CSJAdSplash, adLoaderController: AdLoaderController) :
    CsjController(activity, adBean, adLoaderController) {
    /**
     * The splash counts as loaded only once it has rendered. The trailing 3500 is loadSplashAd's
     * timeout in milliseconds.
     */
    override fun show() = adNative().loadSplashAd(slot(), object : Answer(), TTAdNative.CSJSplashAdListener {
        override fun onSplashRenderSuccess(ad: CSJSplashAd) = loaded { (adBean as CSJAdSplash).splashAd = ad }
    }, 3500)
}

/** 激励视频 */
class CsjRewardController(activity: Activity, adBean: CSJAdReward, adLoaderController: AdLoaderController) :
    CsjController(activity, adBean, adLoaderController) {
    /**
     * The reward ad is stored and reported as soon as the load callback arrives.
     */
    override fun show() = adNative().loadRewardVideoAd(slot(), object : Answer(), TTAdNative.RewardVideoAdListener {
        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) = loaded { (adBean as CSJAdReward)._rewardAd = ad }
    })
}

/** 全屏视频 */
class CsjFullScreenController(activity: Activity, adBean: CSJAdFullScreen, adLoaderController: AdLoaderController) :
    CsjController(activity, adBean, adLoaderController) {
    /**
     * The full-screen kind is stored in fullScreenAd.
     */
    override fun show() = adNative().loadFullScreenVideoAd(slot(), object : Answer(), TTAdNative.FullScreenVideoAdListener {
        override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) = loaded { (adBean as CSJAdFullScreen).fullScreenAd = ad }
    })
}

/** 插屏: the new-style interstitial is a full-screen video ad */
class CsjDialogController(activity: Activity, adBean: CSJAdDialog, adLoaderController: AdLoaderController) :
    CsjController(activity, adBean, adLoaderController) {
    /**
     * This is the same SDK call as the full-screen controller; only the bean field differs, and
     * AdDisplayManager shows both with showFullScreenVideoAd.
     */
    override fun show() = adNative().loadFullScreenVideoAd(slot(), object : Answer(), TTAdNative.FullScreenVideoAdListener {
        override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) = loaded { (adBean as CSJAdDialog).dialogAd = ad }
    })
}

/** 横幅: rendered once its events are bound */
class CsjBannerController(activity: Activity, adBean: CSJAdBanner, adLoaderController: AdLoaderController) :
    CsjController(activity, adBean, adLoaderController) {
    override fun show() = adNative().loadBannerExpressAd(slot(), object : Answer(), TTAdNative.NativeExpressAdListener {
        override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
            // For an empty list, first has already reported the failure, so this returns without
            // touching the bean.
            val ad = first(ads) ?: return
            loaded { (adBean as CSJAdBanner).bannerAd = ad }
            // render is called only after loaded returns, so its results arrive through the
            // callbacks bound while onAdLoaded ran.
            ad.render()
        }
    })
}

/** 信息流: rendered once its events are bound, and shown when rendered */
class CsjNativeController(activity: Activity, adBean: CSJAdNative, adLoaderController: AdLoaderController) :
    CsjController(activity, adBean, adLoaderController) {
    override fun show() = adNative().loadNativeExpressAd(slot(), object : Answer(), TTAdNative.NativeExpressAdListener {
        override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
            // Same empty-list rule as the banner: nothing is stored and nothing is rendered.
            val ad = first(ads) ?: return
            loaded { (adBean as CSJAdNative).nativeAd = ad }
            // The native express ad is rendered only after the loader has been told.
            ad.render()
        }
    })
}

/** draw 信息流 (video feed) */
class CsjDrawNativeController(activity: Activity, adBean: CSJAdDrawNative, adLoaderController: AdLoaderController) :
    CsjController(activity, adBean, adLoaderController) {
    /**
     * No render call follows for the draw feed; the TTFeedAd is stored exactly as the SDK returned
     * it.
     */
    override fun show() = adNative().loadFeedAd(slot(), object : Answer(), TTAdNative.FeedAdListener {
        override fun onFeedAdLoad(ads: MutableList<TTFeedAd>) {
            val ad = first(ads) ?: return
            loaded { (adBean as CSJAdDrawNative)._drawNativeAd = ad }
        }
    })
}
