/*
 * Adds to BaseAdBean, for each 优量汇 ad kind, the SDK object and a set of nullable options. The
 * require helpers turn a null option into a fixed default, and banner and native expose their view
 * through adView. The options are plain fields, so unlike the SDK objects they appear in Gson
 * output.
 */
package com.ps.ad.beans.gdt

import ad.base.AdState
import android.view.View
import com.ps.ad.beans.BaseAdBean
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.nativ.express2.NativeExpressADData2
import com.qq.e.ads.nativ.express2.VideoOption2
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD
import com.qq.e.ads.splash.SplashAD

// 优量汇 beans with their options (null: the SDK default); the SDK objects are @Transient (see csj).

class GDTSplash : BaseAdBean() {
    @Transient var splashAd: SplashAD? = null
}

class GDTReward : BaseAdBean() {
    var sdkRender: Boolean? = null
    var userId: String? = null
    var customData: String? = null
    /**
     * The bean has room for both an express and a plain reward object.
     */
    @Transient var expressRewardAd: ExpressRewardVideoAD? = null
    @Transient var rewardAd: RewardVideoAD? = null
}

class GDTDialog : BaseAdBean() {
    var isFullScreen = false
    /**
     * Unlike the other options, these two start set: autoplay is muted and the detail page is not.
     */
    var autoPlayMuted: Boolean? = true
    var detailPageMuted: Boolean? = false
    var autoPlayPolicy: Int? = null
    var videoPlayPolicy: Int? = null
    var maxVideoDuration: Int? = null
    var minVideoDuration: Int? = null
    @Transient var dialogAd: UnifiedInterstitialAD? = null

    /**
     * A null policy becomes 0, for both this one and the video play policy.
     */
    fun requireAutoPlayPolicy() = autoPlayPolicy ?: 0
    fun requireVideoPlayPolicy() = videoPlayPolicy ?: 0
}

class GDTBanner : BaseAdBean() {
    var widthPercentOfScreen: Float? = null
    var heightPercentOfWidth: Float? = null
    var alignTopMarginPercent: Float? = null
    var alignBottomMarginPercent: Float? = null
    var refresh: Int? = null
    @Transient var bannerView: View? = null
    /**
     * Exposes bannerView directly and keeps the base readiness, LOADED or RENDERED.
     */
    override val adView: View? get() = bannerView
}

/** Shown once rendered. */
class GDTNative : BaseAdBean() {
    var widthPercentOfScreen: Float? = null
    var heightPercentOfWidth: Float? = null
    var autoPlayPolicy: Int? = null
    var autoPlayMuted: Boolean? = null
    var detailPageMuted: Boolean? = null
    var maxVideoDuration: Int? = null
    var minVideoDuration: Int? = null
    var adCount: Int? = null
    @Transient var expressAdData: NativeExpressADData2? = null
    override val adView: View? get() = expressAdData?.adView
    override fun isReady() = _state == AdState.RENDERED

    fun requireWidthPercentOfScreen() = widthPercentOfScreen ?: 1f
    /**
     * With no value set, the defaults are the full width (1f) and 0.5625, which is 9/16.
     */
    fun requireHeightPercentOfWidth() = heightPercentOfWidth ?: 0.5625f

    /**
     * Picks the enum constant by position. Null is read as 0, the first constant, and any index
     * outside the constants, such as -1 or 99, falls back to WIFI. It reads its argument, not the
     * autoPlayPolicy field.
     */
    fun getAutoPlayPolicyByValue(value: Int?) =
        VideoOption2.AutoPlayPolicy.values().getOrElse(value ?: 0) { VideoOption2.AutoPlayPolicy.WIFI }
}
