// Stand-in for the GDT ad SDK's banner, com.qq.e.ads.banner2: ad services are not rebuilt here.
package com.qq.e.ads.banner2

import adstandin.StandInAdView
import android.app.Activity
import android.widget.FrameLayout
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.util.AdError

interface UnifiedBannerADListener {
    fun onADExposure()
    fun onADReceive()
    fun onADClosed()
    fun onADClicked()
    fun onNoAD(error: AdError?)
    fun onADLeftApplication()
    fun onADOpenOverlay()
    fun onADCloseOverlay()
}

/** The banner is this view: loadAD() answers, the app shows it; "×" closes it. */
class UnifiedBannerView(activity: Activity, posId: String, private val listener: UnifiedBannerADListener) :
    FrameLayout(activity) {
    init {
        addView(StandInAdView(activity, "×", 0, listener::onADExposure, listener::onADClicked) { listener.onADClosed() })
    }

    fun setRefresh(seconds: Int) {}

    fun loadAD() = GDTAdSdk.load(listener::onNoAD, listener::onADReceive)
}
