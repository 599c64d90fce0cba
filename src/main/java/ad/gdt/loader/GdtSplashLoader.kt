/*
 * Wraps a splash ad from the `com.qq.e` SDK in the shared `AdBaseController` lifecycle. `show()`
 * builds a `SplashAD` whose listener forwards each SDK callback twice: first to a splash-specific
 * handler, then to the matching generic controller method (closed, failed, shown, clicked,
 * loaded). Tick and exposure events go only to the splash handler. The ad object is stored on the
 * bean before the fetch starts, so later callbacks and the code holding the bean can reach it.
 */
package ad.gdt.loader

import ad.base.AdBaseController
import ad.base.AdLoaderController
import ad.gdt.status.GdtSplashStatus
import android.app.Activity
import com.ps.ad.beans.gdt.GDTSplash
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

class GdtSplashLoader(activity: Activity, adBean: GDTSplash, controller: AdLoaderController) :
    AdBaseController(activity, adBean, controller) {

    /**
     * 调用开屏广告
     */
    override fun show() {
        // Every callback casts `adResultListener` to `GdtSplashStatus`, so the controller must be
        // given that listener type or the first callback throws `ClassCastException`. The splash
        // handler is always called before the generic controller method.
        val ad = SplashAD(activity, (adBean as GDTSplash).adCodeId, object : SplashADListener {
            override fun onADDismissed() {
                (adLoaderController.adResultListener as GdtSplashStatus).onAdEnd(adBean)
                adLoaderController.onAdClosed(adBean)
            }

            override fun onNoAD(error: AdError?) {
                (adLoaderController.adResultListener as GdtSplashStatus).onAdLoadError(adBean, error)
                // When the SDK passes a null error, the failure is reported with the fixed code
                // 99900001 and a null message.
                adLoaderController.onAdFailed(
                    adBean,
                    error?.errorCode ?: 99900001,
                    error?.errorMsg
                )
            }

            override fun onADPresent() {
                (adLoaderController.adResultListener as GdtSplashStatus).onSplashPresent(adBean)
                adLoaderController.onAdShown(adBean)
            }

            override fun onADClicked() {
                (adLoaderController.adResultListener as GdtSplashStatus).onSplashClicked(adBean)
                adLoaderController.onAdClick(adBean)
            }

            // Countdown ticks go only to the splash handler; the generic controller is not told
            // about them.
            override fun onADTick(millisUntilFinished: Long) {
                (adLoaderController.adResultListener as GdtSplashStatus).onSplashTick(
                    adBean,
                    millisUntilFinished
                )
            }

            override fun onADExposure() {
                (adLoaderController.adResultListener as GdtSplashStatus).onSplashExposure(adBean)
            }

            override fun onADLoaded(expireTimestamp: Long) {
                (adLoaderController.adResultListener as GdtSplashStatus).onAdFilled(
                    adBean,
                    expireTimestamp
                )
                adLoaderController.onAdLoaded(adBean)
            }
        })
        (adBean as GDTSplash).splashAd = ad
        ad.fetchAdOnly()
    }

    companion object
}
