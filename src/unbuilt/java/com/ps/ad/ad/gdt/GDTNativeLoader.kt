/*
 * Loads GDT native express ads for an ad bean and reports the outcome to the controller and its
 * NativeAdCallback listener. loadAd builds a NativeExpressAD2 with a load listener, sizes it from
 * the bean's screen percentages, and applies video options with defaults for unset bean fields
 * before it starts the request. On success the first returned ad is stored on the bean, the
 * listener and controller are told, and rendering is posted to the main thread. An empty list or a
 * no-ad result is reported as a failure to both the listener and the controller.
 */
package com.ps.ad.ad.gdt

import android.app.Activity
import android.os.Handler
import android.os.Looper

import com.ps.ad.ad.AdLoaderController
import com.ps.ad.beans.gdt.GDTNative
import com.qq.e.ads.nativ.express2.NativeExpressAD2
import com.qq.e.ads.nativ.express2.NativeExpressADData2
import com.qq.e.ads.nativ.express2.VideoOption2
import com.qq.e.comm.util.AdError

import lib.common.ad.loader.BaseAdLoader
import lib.common.ad.loader.callback.nativead.NativeAdCallback
import lib.common.ad.util.AppUtils

class GDTNativeLoader(
    activity: Activity,
    adBean: GDTNative,
    controller: AdLoaderController,
) : BaseAdLoader<GDTNative>(activity, adBean, controller) {

    /**
     * Main-looper handler, created on first use, that runs rendering on the UI thread.
     */
    val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun loadAd() {
        "loadNewAd, adBean: ${adBean()}"
        val nativeExpressAd = NativeExpressAD2(
            activity(),
            adBean().adCodeId,
            object : NativeExpressAD2.AdLoadListener {
                override fun onLoadSuccess(list: List<NativeExpressADData2>?) {
                    if (!list.isNullOrEmpty()) {
                        // Only the first ad is kept on the bean, although the whole list goes to
                        // the callback.
                        adBean().expressAdData = list[0]
                        (controller().listener() as NativeAdCallback).onNativeAdLoaded(adBean(), list)
                        controller().notifyLoaded(adBean())
                        // Rendering is posted after the notifications, so it runs in a later
                        // main-thread pass once listeners have seen the load.
                        handler.post { renderExpressAd(this@GDTNativeLoader) }
                    } else {
                        // A null or empty list gets the same code that onNoAD uses for a null
                        // error.
                        val error = AdError(99900001, "返回广告为空")
                        (controller().listener() as NativeAdCallback).onAdError(adBean(), error)
                        controller().notifyFailed(adBean(), 99900001, "返回广告为空")
                    }
                }

                override fun onNoAD(error: AdError?) {
                    "onNoAD, code: ${error?.errorCode}, msg: ${error?.errorMsg}"
                    (controller().listener() as NativeAdCallback).onAdError(adBean(), error)
                    // A null error reports code 99900001 with a null message.
                    controller().notifyFailed(adBean(), error?.errorCode ?: 99900001, error?.errorMsg)
                }

                private fun renderExpressAd(loader: GDTNativeLoader): Unit? =
                    loader.adBean().expressAdData?.render()
            })

        // Output buffer for calculateAdSize; setAdSize reads both slots afterwards, so they stay 0
        // unless that call writes them.
        var widthHeight = intArrayOf(0, 0)
        AppUtils.calculateAdSize(
            activity(),
            adBean().requireWidthPercentOfScreen(),
            adBean().requireHeightPercentOfWidth(),
            widthHeight
        )
        "native width: ${widthHeight[0]}, height: ${widthHeight[1]}"
        nativeExpressAd.setAdSize(widthHeight[0], widthHeight[1])
        val videoOption = VideoOption2.Builder()
            .setAutoPlayPolicy(
                adBean().getAutoPlayPolicyByValue(adBean().autoPlayPolicy)
            )
            .setAutoPlayMuted(adBean().autoPlayMuted ?: true)
            .setDetailPageMuted(adBean().detailPageMuted ?: false)
            .setMaxVideoDuration(adBean().maxVideoDuration ?: 0)
            .setMinVideoDuration(adBean().minVideoDuration ?: 0)
            .build()
        nativeExpressAd.setVideoOption2(videoOption)
        // A null adCount requests one ad.
        nativeExpressAd.loadAd(adBean().adCount ?: 1)
    }
}
