/*
 * Declares the 优量汇 status callbacks for each ad kind. Each interface extends AdStatusCallback, so
 * a single listener object can stand behind every cast. A member without a body must be
 * implemented. A member with a body does nothing, or returns false, unless it is overridden. Every
 * AdError parameter is nullable.
 */
package ad.gdt.status

import ad.listener.AdStatusCallback
import com.ps.ad.beans.BaseAdBean
import com.qq.e.ads.nativ.express2.NativeExpressADData2
import com.qq.e.comm.util.AdError

// 优量汇 status callbacks, one interface per ad kind; the GDT loaders and AdCallbackHub cast to them.

/** 优量汇插屏 and its video. */
interface AdEventReporter : AdStatusCallback {
    /**
     * These six error callbacks have no body, so any implementer must supply each of them; each
     * one is handed the SDK's AdError, which may be null.
     */
    fun onAdFetchError(adBean: BaseAdBean, adError: AdError?)
    fun onAdLoadFailed(adBean: BaseAdBean, adError: AdError?)
    fun onAdShowError(adBean: BaseAdBean, adError: AdError?)
    fun onAdStartFailed(adBean: BaseAdBean, adError: AdError?)
    fun onAdError(adBean: BaseAdBean, adError: AdError?)
    fun onAdFailure(adBean: BaseAdBean, adError: AdError?)
    /**
     * From here down to the end of the interface, every member has an empty body, so a listener
     * overrides only the events it cares about.
     */
    fun onAdReceive(adBean: BaseAdBean) {}
    fun onAdOpened(adBean: BaseAdBean) {}
    fun onNoAd(adBean: BaseAdBean, error: AdError?) {}
    fun onLeftApplication(adBean: BaseAdBean) {}
    fun onVideoCached(adBean: BaseAdBean) {}
    fun onVideoInit(adBean: BaseAdBean) {}
    fun onVideoLoading(adBean: BaseAdBean) {}
    fun onVideoReady(adBean: BaseAdBean, videoDuration: Long) {}
    fun onVideoError(adBean: BaseAdBean, error: AdError?) {}
    fun onVideoPageOpen(adBean: BaseAdBean) {}
    fun onVideoPageClose(adBean: BaseAdBean) {}
}

/** 优量汇横幅. */
interface GdtBannerStatus : AdStatusCallback {
    fun onBannerExposure(adBean: BaseAdBean) {}
    fun onBannerReceive(adBean: BaseAdBean) {}
    fun onBannerClosed(adBean: BaseAdBean) {}
    fun onBannerClicked(adBean: BaseAdBean) {}
    fun onBannerLeftApplication(adBean: BaseAdBean) {}
    fun onBannerOpenOverlay(adBean: BaseAdBean) {}
    fun onBannerCloseOverlay(adBean: BaseAdBean) {}
    /**
     * This is the banner's own no-ad event, with a nullable error, separate from the
     * interstitial's onNoAd.
     */
    fun onBannerNoAd(adBean: BaseAdBean, error: AdError?) {}
}

/** 优量汇信息流 (native express 2.0). */
interface GdtNativeStatus : AdStatusCallback {
    /**
     * The list type is mutable because it is the SDK's list handed on as received.
     */
    fun onNativeLoadSuccess(adBean: BaseAdBean, adList: MutableList<NativeExpressADData2>) {}
    fun onNativeNoAd(adBean: BaseAdBean, error: AdError?) {}
    fun onRenderSuccess(adBean: BaseAdBean) {}
    fun onRenderFailed(adBean: BaseAdBean) {}
    /**
     * It returns false unless overridden; what a true result changes is up to the caller.
     */
    fun onClick(adBean: BaseAdBean): Boolean = false
    fun onExposed(adBean: BaseAdBean) {}
    fun onVideoCache(adBean: BaseAdBean) {}
    fun onVideoResume(adBean: BaseAdBean) {}
    /**
     * Unlike the AdError callbacks, this one takes a non-null code and message.
     */
    fun onVideoError(adBean: BaseAdBean, code: Int, msg: String) {}
}

/** 优量汇激励视频 (express and SDK-rendered). */
interface GdtRewardStatus : AdStatusCallback {
    fun onRewardLoaded(adBean: BaseAdBean) {}
    fun onRewardVideoCached(adBean: BaseAdBean) {}
    fun onRewardExpose(adBean: BaseAdBean) {}
    fun onExpressRewardExpose(adBean: BaseAdBean) {}
    fun onRewardClick(adBean: BaseAdBean) {}
    fun onRewardVideoComplete(adBean: BaseAdBean) {}
    /**
     * Reward details come as a nullable map of string keys.
     */
    fun onRewarded(adBean: BaseAdBean, map: MutableMap<String, Any>?) {}
    fun onRewardError(adBean: BaseAdBean, error: AdError?) {}
}

/** 优量汇开屏: dismiss is onAdEnd, no ad onAdLoadError, click onSplashClicked, tick onSplashTick. */
interface GdtSplashStatus : AdStatusCallback {
    /**
     * onSplashTick, onAdFilled and onSplashExposure have no body, so a splash listener must
     * implement all three; the rest default to doing nothing.
     */
    fun onSplashTick(adBean: BaseAdBean, millisUntilFinished: Long)
    fun onAdFilled(adBean: BaseAdBean, timeStamp: Long)
    fun onSplashExposure(adBean: BaseAdBean)
    fun onAdLoadError(adBean: BaseAdBean, error: AdError?) {}
    fun onSplashPresent(adBean: BaseAdBean) {}
    fun onSplashClicked(adBean: BaseAdBean) {}
}
