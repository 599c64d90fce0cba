// Stand-in for the CSJ (Pangle) ad SDK's ad objects, com.bytedance.sdk.openadsdk: ad services are not
// rebuilt here. Each shows a plain "广告" box (adstandin.StandInAdView) and reports through its listener.
package com.bytedance.sdk.openadsdk

import adstandin.StandInAdView
import adstandin.later
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener

/** Shown by the app; closes itself after 3 s (close type 2) unless skipped (type 1). */
class CSJSplashAd internal constructor(context: Context) {
    interface SplashAdListener {
        fun onSplashAdShow(ad: CSJSplashAd?)
        fun onSplashAdClick(ad: CSJSplashAd?)
        fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int)
    }

    private var listener: SplashAdListener? = null
    /**
     * Always 3 here; in the SDK the interaction type comes from the loaded ad.
     */
    val interactionType = 3
    val splashView: View = StandInAdView(context, "跳过", 3000, { listener?.onSplashAdShow(this) },
        { listener?.onSplashAdClick(this) }) { byUser -> listener?.onSplashAdClose(this, if (byUser) 1 else 2) }

    fun setSplashAdListener(listener: SplashAdListener?) {
        this.listener = listener
    }
}

/** Plays over the activity; closing it completes the video and grants the reward. */
class TTRewardVideoAd internal constructor() {
    interface RewardAdInteractionListener {
        fun onAdShow()
        fun onAdVideoBarClick()
        fun onAdClose()
        fun onVideoComplete()
        fun onVideoError()
        fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?)
        fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?)
        fun onSkippedVideo()
    }

    private var listener: RewardAdInteractionListener? = null

    fun setRewardAdInteractionListener(listener: RewardAdInteractionListener?) {
        this.listener = listener
    }

    fun showRewardVideoAd(activity: Activity) = StandInAdView(activity, "关闭", 0, { listener?.onAdShow() },
        { listener?.onAdVideoBarClick() }) {
        // The reward is always verified with amount 1 and the fixed name, whatever the ad slot
        // sets; in the SDK these come from the ad's reward settings.
        listener?.run { onVideoComplete(); onRewardVerify(true, 1, "奖励", 0, null); onAdClose() }
    }.showOn(activity)
}

/** Plays over the activity (also the new-style interstitial); its button skips it. */
class TTFullScreenVideoAd internal constructor() {
    interface FullScreenVideoAdInteractionListener {
        fun onAdShow()
        fun onAdVideoBarClick()
        fun onAdClose()
        fun onVideoComplete()
        fun onSkippedVideo()
    }

    private var listener: FullScreenVideoAdInteractionListener? = null

    fun setFullScreenVideoAdInteractionListener(listener: FullScreenVideoAdInteractionListener?) {
        this.listener = listener
    }

    fun showFullScreenVideoAd(activity: Activity) = StandInAdView(activity, "跳过", 0, { listener?.onAdShow() },
        { listener?.onAdVideoBarClick() }) { listener?.run { onSkippedVideo(); onAdClose() } }.showOn(activity)
}

/** Banner and native express ad: render() answers, the app shows expressAdView; "×" opens the dislike. */
class TTNativeExpressAd internal constructor(context: Context) {
    interface ExpressAdInteractionListener {
        fun onAdClicked(view: View?, type: Int)
        fun onAdShow(view: View?, type: Int)
        fun onRenderFail(view: View?, message: String?, code: Int)
        fun onRenderSuccess(view: View?, width: Float, height: Float)
    }

    private var listener: ExpressAdInteractionListener? = null
    private var dislike: TTAdDislike.DislikeInteractionCallback? = null
    /**
     * A tap on "×" reports the dislike as shown and the first reason as chosen at once; the SDK
     * instead opens a dislike dialog and reports the person's choice.
     */
    val expressAdView: View = StandInAdView(context, "×", 0, { listener?.onAdShow(expressAdView, 3) },
        { listener?.onAdClicked(expressAdView, 3) }) { dislike?.run { onShow(); onSelected(0, "不感兴趣", false) } }

    fun setExpressInteractionListener(listener: ExpressAdInteractionListener?) {
        this.listener = listener
    }

    fun setDislikeCallback(activity: Activity, callback: TTAdDislike.DislikeInteractionCallback?) {
        dislike = callback
    }

    /**
     * Always reports a 320 by 180 size, where the SDK reports the size the ad was actually
     * rendered at.
     */
    fun render() = later { listener?.onRenderSuccess(expressAdView, 320f, 180f) }
}

interface TTAdDislike {
    interface DislikeInteractionCallback {
        fun onSelected(position: Int, value: String?, enforce: Boolean)
        fun onCancel()
        fun onShow()
    }
}

/** Draw (full-height video feed) ad: on screen it reports shown, video loaded and started. */
class TTFeedAd internal constructor(context: Context, codeId: String) {
    interface VideoAdListener {
        fun onVideoLoad(ad: TTFeedAd?)
        fun onVideoError(errorCode: Int, extraCode: Int)
        fun onVideoAdStartPlay(ad: TTFeedAd?)
        fun onVideoAdContinuePlay(ad: TTFeedAd?)
        fun onVideoAdPaused(ad: TTFeedAd?)
        fun onVideoAdComplete(ad: TTFeedAd?)
        fun onProgressUpdate(current: Long, duration: Long)
    }

    private var render: MediationExpressRenderListener? = null
    private var video: VideoAdListener? = null
    val mediaExtraInfo: Map<String, Any> = mapOf("tag_id" to codeId)
    val expressAdView: View = StandInAdView(context, null, 0,
        { render?.onAdShow(); video?.onVideoLoad(this); video?.onVideoAdStartPlay(this) }, { render?.onAdClick() })

    fun setAdInteractionListener(listener: TTAdInteractionListener?) {}

    fun setExpressRenderListener(listener: MediationExpressRenderListener?) {
        render = listener
    }

    fun setVideoAdListener(listener: VideoAdListener?) {
        video = listener
    }
}

interface TTAdInteractionListener {
    fun onAdEvent(type: Int, map: MutableMap<*, *>?)
}

interface TTAppDownloadListener {
    fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String)
    fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String)
    fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?)
    fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String)
    fun onIdle()
    fun onInstalled(fileName: String?, appName: String?)
}
