/*
 * Each subclass adds to BaseAdBean the field for one kind of 穿山甲 ad object. Kinds whose view can
 * be placed in the layout override adView to take the view from that object, and banner and native
 * narrow readiness to the RENDERED state only.
 */
package com.ps.ad.beans.csj

import ad.base.AdState
import android.view.View
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.ps.ad.beans.BaseAdBean

// 穿山甲 beans; the SDK objects are @Transient so that Gson (log lines) leaves them out.

class CSJAdSplash : BaseAdBean() {
    @Transient var splashAd: CSJSplashAd? = null
    /**
     * Null until splashAd is set, and null whenever the SDK gives no view.
     */
    override val adView: View? get() = splashAd?.splashView
}

/**
 * No adView override, so adView stays null as in BaseAdBean; the same holds for the full-screen
 * and dialog beans below.
 */
class CSJAdReward : BaseAdBean() {
    @Transient var _rewardAd: TTRewardVideoAd? = null
}

class CSJAdFullScreen : BaseAdBean() {
    @Transient var fullScreenAd: TTFullScreenVideoAd? = null
}

class CSJAdDialog : BaseAdBean() {
    @Transient var dialogAd: TTFullScreenVideoAd? = null
}

/** Shown once rendered. */
class CSJAdBanner : BaseAdBean() {
    @Transient var bannerAd: TTNativeExpressAd? = null
    override val adView: View? get() = bannerAd?.expressAdView
    override fun isReady() = _state == AdState.RENDERED
}

/** Shown once rendered. */
class CSJAdNative : BaseAdBean() {
    @Transient var nativeAd: TTNativeExpressAd? = null
    override val adView: View? get() = nativeAd?.expressAdView
    override fun isReady() = _state == AdState.RENDERED
}

class CSJAdDrawNative : BaseAdBean() {
    @Transient var _drawNativeAd: TTFeedAd? = null
    /**
     * Keeps the base readiness, so a draw ad counts as ready at LOADED as well as at RENDERED.
     */
    override val adView: View? get() = _drawNativeAd?.expressAdView
}
