/*
 * Requests express native ads through NativeExpressAD2, sized from the bean's screen percentages
 * and configured with video options taken from the bean. On a non-empty result, only the first ad
 * is kept as the bean's expressAdData. The status listener and the controller's onAdLoaded are
 * told first, and rendering is then posted to the main thread. A null or empty list is turned into
 * a failure with code 99900001, taking the same two-step reporting path as onNoAD.
 */
package ad.gdt.loader

import ad.base.AdBaseController
import ad.base.AdLoaderController
import ad.callbacks.AdSizeCalculator
import ad.gdt.status.GdtNativeStatus
import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.ps.ad.beans.gdt.GDTNative
import com.qq.e.ads.nativ.express2.NativeExpressAD2
import com.qq.e.ads.nativ.express2.NativeExpressADData2
import com.qq.e.ads.nativ.express2.VideoOption2
import com.qq.e.comm.util.AdError

/**
 *  GDT Natvie
 */

class GdtNativeAd(activity: Activity, adBean: GDTNative, controller: AdLoaderController): AdBaseController(activity, adBean, controller) {
    companion object {
    }

    /**
     * Created lazily on first use, which is the first successful load, and bound to the main
     * looper so that posted work runs on the UI thread.
     */
    val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Renders whatever expressAdData the given ad's bean holds; if that is null, nothing happens.
     */
    private fun renderExpressAd(nativeAd: GdtNativeAd) {
        (nativeAd.adBean as GDTNative).expressAdData?.render()
    }

    override fun show() {
        val nativeAd = NativeExpressAD2(activity, (adBean as GDTNative).adCodeId,
            object : NativeExpressAD2.AdLoadListener {
                override fun onLoadSuccess(adList: MutableList<NativeExpressADData2>?) {
                    if (adList != null && !adList.isEmpty()) {
                        (adBean as GDTNative).expressAdData = adList[0]
                        (adLoaderController.getAdResultListener() as GdtNativeStatus).onNativeLoadSuccess(adBean, adList)
                        adLoaderController.onAdLoaded(adBean)
                        // Rendering is queued, so the listener and the controller already see the
                        // ad as loaded before render() runs.
                        mainHandler.post { renderExpressAd(this@GdtNativeAd) }
                    } else {
                        // The same code and message are sent both to the status listener and to
                        // onAdFailed.
                        val error = AdError(99900001, "返回广告为空")
                        (adLoaderController.getAdResultListener() as GdtNativeStatus).onNativeNoAd(adBean, error)
                        adLoaderController.onAdFailed(adBean, 99900001, "返回广告为空")
                    }
                }

                override fun onNoAD(error: AdError?) {
                    (adLoaderController.getAdResultListener() as GdtNativeStatus).onNativeNoAd(adBean, error)
                    // A null error falls back to code 99900001 with a null message.
                    adLoaderController.onAdFailed(adBean, error?.errorCode ?: 99900001, error?.errorMsg)
                }
            })

        // calculateSize fills this two-slot output array, with width in slot 0 and height in slot
        // 1, from the width-percent-of-screen and height-percent-of-width values.
        val sizeOut = intArrayOf(0, 0)
        AdSizeCalculator.calculateSize(activity, (adBean as GDTNative).requireWidthPercentOfScreen(), (adBean as GDTNative).requireHeightPercentOfWidth(), sizeOut)
        nativeAd.setAdSize(sizeOut[0], sizeOut[1])
        // Unset options default to muted autoplay, an unmuted detail page, and 0 for both video
        // duration limits.
        nativeAd.setVideoOption2(VideoOption2.Builder()
            .setAutoPlayPolicy((adBean as GDTNative).getAutoPlayPolicyByValue((adBean as GDTNative).autoPlayPolicy))
            .setAutoPlayMuted((adBean as GDTNative).autoPlayMuted ?: true)
            .setDetailPageMuted((adBean as GDTNative).detailPageMuted ?: false)
            .setMaxVideoDuration((adBean as GDTNative).maxVideoDuration?.toInt() ?: 0)
            .setMinVideoDuration((adBean as GDTNative).minVideoDuration?.toInt() ?: 0)
            .build())
        // When adCount is null, one ad is requested; even with more, only adList[0] is kept.
        nativeAd.loadAd((adBean as GDTNative).adCount?.toInt() ?: 1)
    }


}
