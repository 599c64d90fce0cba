// Stand-in for the GDT ad SDK's native express 2.0 ads, com.qq.e.ads.nativ.express2: ad services are not
// rebuilt here.
package com.qq.e.ads.nativ.express2

import adstandin.StandInAdView
import adstandin.later
import android.app.Activity
import android.content.Context
import android.view.View
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.util.AdError

class NativeExpressAD2(private val activity: Activity, posId: String, private val listener: AdLoadListener) {
    interface AdLoadListener {
        fun onLoadSuccess(adList: MutableList<NativeExpressADData2>?)
        fun onNoAD(error: AdError?)
    }

    fun setAdSize(width: Int, height: Int) {}
    fun setVideoOption2(option: VideoOption2?) {}

    /**
     * The answer always holds exactly count ads, and setAdSize and the video option are ignored;
     * the GDT SDK may fill fewer ads than asked.
     */
    fun loadAd(count: Int) = GDTAdSdk.load(listener::onNoAD) {
        listener.onLoadSuccess(MutableList(count) { NativeExpressADData2(activity) })
    }
}

/** render() answers, the app shows adView; "×" closes it. */
class NativeExpressADData2 internal constructor(context: Context) {
    private var events: AdEventListener? = null
    val adView: View = StandInAdView(context, "×", 0, { events?.onExposed() }, { events?.onClick() }) { events?.onAdClosed() }

    fun setAdEventListener(listener: AdEventListener?) {
        events = listener
    }

    /**
     * Ignored: no media events are ever sent, even though in the SDK a video ad reports them here.
     */
    fun setMediaListener(listener: MediaEventListener?) {}

    fun render() = later { events?.onRenderSuccess() }
}

interface AdEventListener {
    fun onRenderSuccess()
    fun onRenderFail()
    fun onClick()
    fun onAdClosed()
    fun onExposed()
}

interface MediaEventListener {
    fun onVideoCache()
    fun onVideoStart()
    fun onVideoPause()
    fun onVideoError()
    fun onVideoComplete()
    fun onVideoResume()
}

class VideoOption2 private constructor() {
    enum class AutoPlayPolicy { WIFI, ALWAYS, NEVER }

    class Builder {
        fun setAutoPlayPolicy(policy: AutoPlayPolicy) = this
        fun setAutoPlayMuted(muted: Boolean) = this
        fun setDetailPageMuted(muted: Boolean) = this
        fun setMaxVideoDuration(seconds: Int) = this
        fun setMinVideoDuration(seconds: Int) = this
        fun build() = VideoOption2()
    }
}
