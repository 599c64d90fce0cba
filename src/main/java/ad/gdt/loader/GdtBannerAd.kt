/*
 * Builds a UnifiedBannerView for the GDTBanner bean when show() runs, starts its load and stores
 * the view on the bean as bannerView. Each SDK callback is forwarded first to the result listener,
 * cast to GdtBannerStatus, and then, for exposure, receive, close, click and no-ad, to the
 * matching AdLoaderController lifecycle method. The leave-application and overlay callbacks reach
 * only the status listener. getAdResultListener must return a GdtBannerStatus for these casts to
 * succeed.
 */
package ad.gdt.loader

import ad.base.AdBaseController
import ad.base.AdLoaderController
import ad.gdt.status.GdtBannerStatus
import android.app.Activity
import com.ps.ad.beans.gdt.GDTBanner
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError

/**
 *  GDT Banner
 */

class GdtBannerAd(activity: Activity, ad: GDTBanner, controller: AdLoaderController): AdBaseController(activity, ad, controller) {

    companion object {
    }

    override fun show() {
        val adView = UnifiedBannerView(activity, (adBean as GDTBanner).adCodeId, object : UnifiedBannerADListener {
            override fun onADExposure() {
                (adLoaderController.getAdResultListener() as GdtBannerStatus).onBannerExposure(adBean)
                // Exposure, not receipt, is what the controller counts as the ad being shown.
                adLoaderController.onAdShown(adBean)
            }

            override fun onADReceive() {
                (adLoaderController.getAdResultListener() as GdtBannerStatus).onBannerReceive(adBean)
                // Receiving the banner is reported to the controller as a completed load.
                adLoaderController.onAdLoaded(adBean)
            }

            override fun onADClosed() {
                (adLoaderController.getAdResultListener() as GdtBannerStatus).onBannerClosed(adBean)
                adLoaderController.onAdClosed(adBean)
            }

            override fun onADClicked() {
                (adLoaderController.getAdResultListener() as GdtBannerStatus).onBannerClicked(adBean)
                adLoaderController.onAdClick(adBean)
            }

            override fun onNoAD(error: AdError?) {
                (adLoaderController.getAdResultListener() as GdtBannerStatus).onBannerNoAd(adBean, error)
                // When the SDK passes a null error, the controller gets code 99900001 and a null
                // message.
                adLoaderController.onAdFailed(adBean, error?.errorCode?: 99900001, error?.errorMsg)
            }

            override fun onADLeftApplication() {
                (adLoaderController.getAdResultListener() as GdtBannerStatus).onBannerLeftApplication(adBean)
            }

            override fun onADOpenOverlay() {
            (adLoaderController.getAdResultListener() as GdtBannerStatus).onBannerOpenOverlay(adBean)
            }

            override fun onADCloseOverlay() {
                (adLoaderController.getAdResultListener() as GdtBannerStatus).onBannerCloseOverlay(adBean)
            }

        })
        // When refresh is null, setRefresh is skipped and the view keeps its own refresh setting;
        // otherwise the value is truncated to an Int.
        val refreshTime = (adBean as GDTBanner).refresh
        if(refreshTime != null) {
            adView.setRefresh(refreshTime.toInt())
        }
        // The view is stored on the bean only after loadAD has been called.
        adView.loadAD()
        (adBean as GDTBanner).bannerView = adView
    }
}
