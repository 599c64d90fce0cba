// Stand-in for the GDT ad SDK's reward video, com.qq.e.ads.rewardvideo: ad services are not rebuilt here.
package com.qq.e.ads.rewardvideo

import adstandin.StandInAdView
import android.app.Activity
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.util.AdError

interface RewardVideoADListener {
    fun onError(error: AdError?)
    fun onADExpose()
    fun onVideoCached()
    fun onADShow()
    fun onReward(map: MutableMap<String, Any>?)
    fun onADClick()
    fun onVideoComplete()
    fun onADClose()
    fun onADLoad()
}

class ServerSideVerificationOptions private constructor() {
    class Builder {
        fun setUserId(userId: String?) = this
        fun setCustomData(customData: String?) = this
        fun build() = ServerSideVerificationOptions()
    }
}

/** Plays over the activity; closing it completes the video and grants the reward. */
class RewardVideoAD(private val activity: Activity, posId: String, private val listener: RewardVideoADListener) {
    fun setServerSideVerificationOptions(options: ServerSideVerificationOptions?) {}

    fun loadAD() = GDTAdSdk.load(listener::onError) { listener.onADLoad(); listener.onVideoCached() }

    fun showAD() = StandInAdView(activity, "关闭", 0, { listener.onADShow(); listener.onADExpose() }, listener::onADClick) {
        listener.onVideoComplete(); listener.onReward(mutableMapOf()); listener.onADClose()
    }.showOn(activity)
}
