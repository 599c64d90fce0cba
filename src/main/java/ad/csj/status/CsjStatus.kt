package ad.csj.status

import ad.listener.AdStatusCallback
import android.view.View
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.ps.ad.beans.BaseAdBean

// 穿山甲 status callbacks, one interface per ad kind; AdCallbackHub casts the loader's listener to them.

/** 穿山甲横幅. */
interface CsjBannerStatus : AdStatusCallback {
    fun onExpressRenderSuccess(adBean: BaseAdBean, view: View?, width: Float, height: Float)
    fun onExpressRenderFail(adBean: BaseAdBean, view: View?, msg: String?, code: Int)
    fun onAdShowed(adBean: BaseAdBean, view: View?, type: Int) {}
}

/** 穿山甲插屏. */
interface CsjDialogStatus : AdStatusCallback {
    fun onDialogClose(adBean: BaseAdBean) {}
}

/** 穿山甲 draw 信息流 (video feed); tagId: the ad's "tag_id". */
interface CsjDrawNativeStatus : AdStatusCallback {
    fun onAdBufferStart(adBean: BaseAdBean)
    fun onAdBufferFinished(adBean: BaseAdBean)
    fun onAdSpeedChanged(adBean: BaseAdBean)
    fun onAdStartPlay(adBean: BaseAdBean)
    fun onAdPlayingPaused(adBean: BaseAdBean)
    fun onAdFinishedPlaying(adBean: BaseAdBean)
    fun onAdMediaStopped(adBean: BaseAdBean)
    fun onAdCompleted(adBean: BaseAdBean)
    fun onAdClick(adBean: BaseAdBean, view: View?, type: Int) {}
    fun onVideoLoad(adBean: BaseAdBean, tagId: String) {}
    fun onVideoError(adBean: BaseAdBean, errorCode: Int, extraCode: Int) {}
    fun onVideoStart(adBean: BaseAdBean, tagId: String) {}
    fun onVideoPaused(adBean: BaseAdBean, tagId: String) {}
    fun onVideoComplete(adBean: BaseAdBean, tagId: String) {}
    fun onProgressUpdate(adBean: BaseAdBean, tagId: String, current: Long, duration: Long) {}
}

/** 穿山甲全屏视频. */
interface CsjFullScreenStatus : AdStatusCallback {
    fun onFullScreenVideoReady(adBean: BaseAdBean, ad: TTFullScreenVideoAd?)
    fun onFullScreenVideoCached(adBean: BaseAdBean, ad: TTFullScreenVideoAd?)
    fun onFullScreenShow(adBean: BaseAdBean) {}
    fun onFullScreenClose(adBean: BaseAdBean) {}
}

/** 穿山甲信息流: the shared express-ad callbacks of AdStatusCallback. */
interface CsjNativeStatus : AdStatusCallback {
}

/** 穿山甲激励视频. */
interface CsjRewardStatus : AdStatusCallback {
    fun onRewardVerified(adBean: BaseAdBean, verified: Boolean, amount: Int, name: String?, code: Int, message: String?)
    fun onAdRewardGranted(adBean: BaseAdBean)
    fun onAdEarnedReward(adBean: BaseAdBean)
    fun onRewardVideoReady(adBean: BaseAdBean, videoAd: TTRewardVideoAd?)
    fun onRewardVideoFailed(adBean: BaseAdBean)
    fun onAdRewardVideoFailed(adBean: BaseAdBean, code: Int, message: String?)
    fun onVideoError(adBean: BaseAdBean) {}
    fun onRewardVerify(adBean: BaseAdBean, rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {}
}

/**
 * 穿山甲开屏: AdCallbackHub reports the SDK's show, click and close here; a DefaultAdListener hears a
 * tap as onAdTouchDown and the end (skip, countdown) as onAdEnd.
 */
interface CsjSplashStatus : AdStatusCallback {
    fun onSplashAdLoaded(adBean: BaseAdBean, ad: CSJSplashAd?)
    fun onAdSkipped(adBean: BaseAdBean)
    fun onAdCountdown(adBean: BaseAdBean, millis: Long)
    fun onAdTouchDown(adBean: BaseAdBean, view: View, type: Int): Boolean = false
    fun onAdTapped(adBean: BaseAdBean, view: View, type: Int) {}
    fun onSplashShow(adBean: BaseAdBean, view: View?, type: Int) {}

    /** true: handled by the screen, the loader does not count the click. */
    fun onSplashClick(adBean: BaseAdBean, view: View?, type: Int): Boolean =
        view != null && onAdTouchDown(adBean, view, type)

    fun onSplashClose(adBean: BaseAdBean) = onAdEnd(adBean)
}
