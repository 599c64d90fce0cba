// Stand-in for the GDT ad SDK's express reward video, com.qq.e.ads.rewardvideo2: ad services are not
// rebuilt here.
package com.qq.e.ads.rewardvideo2

import adstandin.StandInAdView
import android.app.Activity
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.util.AdError

interface ExpressRewardVideoAdListener {
    fun onError(error: AdError?)
    fun onExpose()
    fun onVideoCached()
    fun onShow()
    fun onReward(map: MutableMap<String, Any>?)
    fun onClick()
    fun onVideoComplete()
    fun onClose()
    fun onAdLoaded()
}

/** Plays over the activity; closing it completes the video and grants the reward. */
class ExpressRewardVideoAD(activity: Activity, posId: String, private val listener: ExpressRewardVideoAdListener) {
    fun setServerSideVerificationOptions(options: ServerSideVerificationOptions?) {}

    fun loadAD() = GDTAdSdk.load(listener::onError) { listener.onAdLoaded(); listener.onVideoCached() }

    fun showAD(activity: Activity) = StandInAdView(activity, "关闭", 0, { listener.onShow(); listener.onExpose() }, listener::onClick) {
        listener.onVideoComplete(); listener.onReward(mutableMapOf()); listener.onClose()
    }.showOn(activity)
}
