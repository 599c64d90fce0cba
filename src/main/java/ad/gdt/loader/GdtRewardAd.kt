/*
 * Loads a GDT rewarded video in one of two SDK forms, chosen by the bean's sdkRender flag, and
 * stores the resulting ad object on the GDTReward bean. Both loaders set the same user ID and
 * custom data as server-side verification options before calling loadAD. Their listeners mirror
 * each other: every event goes to the GdtRewardStatus listener, and load, show, click, close and
 * error also drive the AdLoaderController. Exposure, caching, reward and completion reach only the
 * status listener. Exposure goes to onExpressRewardExpose in the express form and to
 * onRewardExpose in the other.
 */
package ad.gdt.loader

import ad.base.AdBaseController
import ad.base.AdLoaderController
import ad.gdt.status.GdtRewardStatus
import android.app.Activity
import com.ps.ad.beans.gdt.GDTReward
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener
import com.qq.e.comm.util.AdError

/**
 *  GDT
 */

class GdtRewardAd(activity: Activity, adBean: GDTReward, controller: AdLoaderController): AdBaseController(activity, adBean, controller) {

    companion object {
    }

    override fun show() {
        // Only an explicit true selects RewardVideoAD; false and null both take the express path.
        if((adBean as GDTReward).sdkRender == true) {
            this.loadRewardVideoAd()
        } else {
            this.loadExpressRewardAd()
        }
    }

    /**
     * Stores the ad in expressRewardAd, leaving rewardAd untouched.
     */
    fun loadExpressRewardAd() {
        val expressAd = ExpressRewardVideoAD(activity, (adBean as GDTReward).adCodeId, object : ExpressRewardVideoAdListener {
            override fun onError(error: AdError?) {
                (adLoaderController.getAdResultListener() as GdtRewardStatus).onRewardError(adBean, error)
                // A null error becomes code 99900002 with the message SDK_RETURN_EMPTY_AD, unlike
                // the banner and native loaders, which use 99900001 and a null message.
                adLoaderController.onAdFailed(adBean, error?.errorCode?:99900002, error?.errorMsg?: "SDK_RETURN_EMPTY_AD")
            }

            override fun onExpose() {
                (adLoaderController.getAdResultListener() as GdtRewardStatus).onExpressRewardExpose(adBean)
            }

            // Caching is reported separately from onAdLoaded and only to the status listener.
            override fun onVideoCached() {
                (adLoaderController.getAdResultListener() as GdtRewardStatus).onRewardVideoCached(adBean)
            }

            // The controller's onAdShown fires here on show, not on exposure.
            override fun onShow() {
                (adLoaderController.getAdResultListener() as GdtRewardStatus).onRewardShow(adBean)
                adLoaderController.onAdShown(adBean)
            }

            // The reward map, which may be null, is passed on unchanged; the controller is not
            // told about rewards.
            override fun onReward(map: MutableMap<String, Any>?) {
                (adLoaderController.getAdResultListener() as GdtRewardStatus).onRewarded(adBean, map)
            }

            override fun onClick() {
                (adLoaderController.getAdResultListener() as GdtRewardStatus).onRewardClick(adBean)
                adLoaderController.onAdClick(adBean)
            }

            override fun onVideoComplete() {
                (adLoaderController.getAdResultListener() as GdtRewardStatus).onRewardVideoComplete(adBean)
            }

            override fun onClose() {
                (adLoaderController.getAdResultListener() as GdtRewardStatus).onRewardClose(adBean)
                adLoaderController.onAdClosed(adBean)
            }

            // The controller's loaded state comes from this callback.
            override fun onAdLoaded() {
                (adLoaderController.getAdResultListener() as GdtRewardStatus).onRewardLoaded(adBean)
                adLoaderController.onAdLoaded(adBean)
            }

        })
        // Verification options must be set before loadAD so that they apply to this request.
        expressAd.setServerSideVerificationOptions(ServerSideVerificationOptions.Builder()
            .setUserId((adBean as GDTReward).userId)
            .setCustomData((adBean as GDTReward).customData)
            .build())
        expressAd.loadAD()
        (adBean as GDTReward).expressRewardAd = expressAd
    }

    /**
     * Stores the ad in rewardAd, leaving expressRewardAd untouched.
     */
    fun loadRewardVideoAd() {
        val videoAd = RewardVideoAD(activity, (adBean as GDTReward).adCodeId, object : RewardVideoADListener {
            override fun onError(error: AdError?) {
                (adLoaderController.getAdResultListener() as GdtRewardStatus).onRewardError(adBean, error)
                // Same fallback code and message as the express path.
                adLoaderController.onAdFailed(adBean, error?.errorCode?: 99900002, error?.errorMsg?:"SDK_RETURN_EMPTY_AD")
            }

            override fun onADExpose() {
                (adLoaderController.getAdResultListener() as GdtRewardStatus).onRewardExpose(adBean)
            }

            override fun onVideoCached() {
                (adLoaderController.getAdResultListener() as GdtRewardStatus).onRewardVideoCached(adBean)
            }

            // As in the express form, onAdShown is tied to show rather than to exposure.
            override fun onADShow() {
                (adLoaderController.getAdResultListener() as GdtRewardStatus).onRewardShow(adBean)
                adLoaderController.onAdShown(adBean)
            }

            override fun onReward(map: MutableMap<String, Any>?) {
                (adLoaderController.getAdResultListener() as GdtRewardStatus).onRewarded(adBean, map)
            }

            override fun onADClick() {
                (adLoaderController.getAdResultListener() as GdtRewardStatus).onRewardClick(adBean)
                adLoaderController.onAdClick(adBean)
            }

            override fun onVideoComplete() {
                (adLoaderController.getAdResultListener() as GdtRewardStatus).onRewardVideoComplete(adBean)
            }

            override fun onADClose() {
                (adLoaderController.getAdResultListener() as GdtRewardStatus).onRewardClose(adBean)
                adLoaderController.onAdClosed(adBean)
            }

            // Load completion drives the controller's onAdLoaded, just as onAdLoaded does in the
            // express listener.
            override fun onADLoad() {
                (adLoaderController.getAdResultListener() as GdtRewardStatus).onRewardLoaded(adBean)
                adLoaderController.onAdLoaded(adBean)
            }
        })
        videoAd.setServerSideVerificationOptions(ServerSideVerificationOptions.Builder()
            .setUserId((adBean as GDTReward).userId)
            .setCustomData((adBean as GDTReward).customData)
            .build())
        videoAd.loadAD()
        (adBean as GDTReward).rewardAd = videoAd
    }
}
