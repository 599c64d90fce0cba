// Stand-in for the GDT (Tencent 优量汇) ad SDK, com.qq.e: ad services are not rebuilt here. Only what the
// ad module calls. A load answers on the main thread with a plain ad (adstandin.StandInAdView);
// GDTAdSdk.noAd = true (tests) makes every load answer "no ad" (onNoAD / onError, code 5004).
package com.qq.e.comm.managers

import adstandin.later
import android.content.Context
import com.qq.e.comm.util.AdError

object GDTAdSdk {
    @JvmStatic var noAd = false
    @JvmStatic fun init(context: Context, appId: String?) {}

    /** How every stand-in load answers. */
    internal fun load(onNoAd: (AdError) -> Unit, onAd: () -> Unit) =
        later { if (noAd) onNoAd(AdError(5004, "没有广告")) else onAd() }
}
