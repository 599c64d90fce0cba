// Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: ad services are not rebuilt here.
// Only what the ad module calls. A load answers on the main thread with a plain ad (adstandin.StandInAdView);
// TTAdSdk.noAd = true (tests) makes every load answer "no ad" through the listener's onError.
package com.bytedance.sdk.openadsdk

import adstandin.later
import android.content.Context

object TTAdSdk {
    @JvmStatic var noAd = false
    /**
     * init ignores its context and config here, and loads work whether or not it was called,
     * unlike the CSJ SDK, whose init sets up the SDK with the config's app id.
     */
    @JvmStatic fun init(context: Context, config: TTAdConfig) {}

    @JvmStatic fun getAdManager() = TTAdManager()
}

class TTAdConfig private constructor() {
    class Builder {
        fun appId(appId: String?) = this
        fun appName(appName: String?) = this
        fun debug(debug: Boolean) = this
        fun build() = TTAdConfig()
    }
}

class TTAdManager {
    fun createAdNative(context: Context) = TTAdNative(context)
}

class AdSlot private constructor(val codeId: String?) {
    class Builder {
        private var codeId: String? = null
        fun setCodeId(codeId: String?) = apply { this.codeId = codeId }
        fun build() = AdSlot(codeId)
    }
}

class TTAdNative(private val context: Context) {
    interface CommonListener { fun onError(code: Int, message: String?) }
    interface CSJSplashAdListener : CommonListener { fun onSplashRenderSuccess(ad: CSJSplashAd) }
    interface RewardVideoAdListener : CommonListener { fun onRewardVideoAdLoad(ad: TTRewardVideoAd) }
    interface FullScreenVideoAdListener : CommonListener { fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) }
    interface NativeExpressAdListener : CommonListener { fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) }
    interface FeedAdListener : CommonListener { fun onFeedAdLoad(ads: MutableList<TTFeedAd>) }

    private fun answer(listener: CommonListener, ad: () -> Unit) =
        later { if (TTAdSdk.noAd) listener.onError(20001, "没有广告") else ad() }

    /**
     * The timeout is ignored: the answer always comes on a later main-looper turn, where the SDK
     * reports an error once the timeout passes.
     */
    fun loadSplashAd(slot: AdSlot, listener: CSJSplashAdListener, timeout: Int) =
        answer(listener) { listener.onSplashRenderSuccess(CSJSplashAd(context)) }

    fun loadRewardVideoAd(slot: AdSlot, listener: RewardVideoAdListener) =
        answer(listener) { listener.onRewardVideoAdLoad(TTRewardVideoAd()) }

    fun loadFullScreenVideoAd(slot: AdSlot, listener: FullScreenVideoAdListener) =
        answer(listener) { listener.onFullScreenVideoAdLoad(TTFullScreenVideoAd()) }

    fun loadBannerExpressAd(slot: AdSlot, listener: NativeExpressAdListener) =
        answer(listener) { listener.onNativeExpressAdLoad(mutableListOf(TTNativeExpressAd(context))) }

    fun loadNativeExpressAd(slot: AdSlot, listener: NativeExpressAdListener) = loadBannerExpressAd(slot, listener)

    fun loadFeedAd(slot: AdSlot, listener: FeedAdListener) =
        answer(listener) { listener.onFeedAdLoad(mutableListOf(TTFeedAd(context, slot.codeId ?: ""))) }
}
