// Stand-in for the GDT ad SDK's splash, com.qq.e.ads.splash: ad services are not rebuilt here.
package com.qq.e.ads.splash

import adstandin.StandInAdView
import android.app.Activity
import android.view.ViewGroup
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.util.AdError

interface SplashADListener {
    fun onADDismissed()
    fun onNoAD(error: AdError?)
    fun onADPresent()
    fun onADClicked()
    fun onADTick(millisUntilFinished: Long)
    fun onADExposure()
    fun onADLoaded(expireTimestamp: Long)
}

/** fetchAdOnly() answers; showAd puts it in the container, where it is dismissed after 3 s or by "跳过". */
class SplashAD(private val activity: Activity, posId: String, private val listener: SplashADListener) {
    fun fetchAdOnly() = GDTAdSdk.load(listener::onNoAD) { listener.onADLoaded(System.currentTimeMillis() + 1_800_000) }

    fun showAd(container: ViewGroup) = container.addView(StandInAdView(activity, "跳过", 3000,
        { listener.onADPresent(); listener.onADExposure(); listener.onADTick(3000) }, listener::onADClicked) {
        listener.onADDismissed()
    })
}
