// Stand-in for the GDT ad SDK's interstitial, com.qq.e.ads.interstitial2: ad services are not rebuilt here.
package com.qq.e.ads.interstitial2

import adstandin.StandInAdView
import android.app.Activity
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.util.AdError

interface UnifiedInterstitialADListener {
    fun onADReceive()
    fun onVideoCached()
    fun onNoAD(error: AdError)
    fun onADOpened()
    fun onADExposure()
    fun onADClicked()
    fun onADLeftApplication()
    fun onADClosed()
    fun onRenderSuccess()
    fun onRenderFail()
}

interface UnifiedInterstitialMediaListener {
    fun onVideoInit()
    fun onVideoLoading()
    fun onVideoReady(videoDuration: Long)
    fun onVideoStart()
    fun onVideoPause()
    fun onVideoComplete()
    fun onVideoError(error: AdError?)
    fun onVideoPageOpen()
    fun onVideoPageClose()
}

/** A picture interstitial (pattern 1, no video events): shown over the activity, closed by its button. */
class UnifiedInterstitialAD(private val activity: Activity, posId: String, private val listener: UnifiedInterstitialADListener) {
    /**
     * Always 1, and the video option, media listener and duration setters below ignore their
     * arguments, so no media callbacks ever come; in GDT the pattern type depends on the loaded
     * ad.
     */
    val adPatternType = 1
    fun setVideoOption(option: VideoOption?) {}
    fun setMediaListener(listener: UnifiedInterstitialMediaListener?) {}
    fun setMaxVideoDuration(seconds: Int) {}
    fun setMinVideoDuration(seconds: Int) {}
    fun setVideoPlayPolicy(policy: Int) {}

    fun loadAD() = GDTAdSdk.load(listener::onNoAD) { listener.onADReceive(); listener.onRenderSuccess() }

    fun loadFullScreenAD() = loadAD()

    fun show() = StandInAdView(activity, "关闭", 0, { listener.onADOpened(); listener.onADExposure() },
        listener::onADClicked) { listener.onADClosed() }.showOn(activity)

    fun showFullScreenAD(activity: Activity) = show()
}
