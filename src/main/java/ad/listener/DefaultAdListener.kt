/*
 * Gives one base class that satisfies twelve ad-status interfaces from two providers' listener
 * sets, so a single subclass instance can be passed to any of them. Each method shown ignores its
 * arguments: the Unit callbacks have empty bodies and each Boolean query returns false. The class
 * holds no state and needs no call order, so callbacks can arrive in any sequence without effect
 * here. Because it is abstract, a caller writes a subclass or an object expression and overrides
 * only the methods whose events it must react to.
 */
package ad.listener

import android.view.View
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.ps.ad.beans.BaseAdBean
import com.qq.e.comm.util.AdError
import ad.csj.status.CsjBannerStatus
import ad.csj.status.CsjDialogStatus
import ad.csj.status.CsjDrawNativeStatus
import ad.csj.status.CsjFullScreenStatus
import ad.csj.status.CsjNativeStatus
import ad.csj.status.CsjRewardStatus
import ad.csj.status.CsjSplashStatus
import ad.gdt.status.AdEventReporter
import ad.gdt.status.GdtBannerStatus
import ad.gdt.status.GdtNativeStatus
import ad.gdt.status.GdtRewardStatus
import ad.gdt.status.GdtSplashStatus

/**
 * No-op implementation of every ad callback; subclasses override only what they need.
 */
abstract class DefaultAdListener : CsjSplashStatus, CsjDrawNativeStatus,
    CsjRewardStatus, CsjNativeStatus, CsjFullScreenStatus, CsjDialogStatus,
    CsjBannerStatus, GdtNativeStatus, AdEventReporter, GdtRewardStatus,
    GdtBannerStatus, GdtSplashStatus {

    override fun onAdAction(adBean: BaseAdBean) {
    }

    /**
     * Returns false whatever the bean holds, so a subclass that leaves this alone answers no for
     * every ad it is asked about.
     */
    override fun shouldSkipAd(adBean: BaseAdBean): Boolean {
        return false
    }

    override fun onAdEntered(adBean: BaseAdBean) {
    }

    /**
     * Empty, and nothing here stores the Long value between calls, so any countdown display has to
     * be kept by the subclass.
     */
    override fun onSplashTick(adBean: BaseAdBean, millisUntilFinished: Long) {
    }

    /**
     * Receives an Int code and a nullable message, so overrides must not assume the message is
     * present.
     */
    override fun onAdResult(adBean: BaseAdBean, code: Int, message: String?) {
    }

    /**
     * One of the callbacks whose bean is nullable while id is not, so an override must handle a
     * null bean and can use id to tell requests apart.
     */
    override fun onAdPreloaded(bean: BaseAdBean?, id: String) {
    }

    /**
     * The download callbacks differ in nullability: this one takes a non-null totalBytes with
     * nullable names, onDownloadFailed takes nullable byte counts, and onDownloadPaused takes
     * non-null names. An override has to repeat each signature exactly as declared.
     */
    override fun onDownloadFinished(adBean: BaseAdBean, totalBytes: Long, fileName: String?, appName: String?) {
    }

    override fun onAdClosed(adBean: BaseAdBean) {
    }

    override fun onAdCloseRequested(adBean: BaseAdBean) {
    }

    /**
     * Carries no bean, only a non-null list of unknown element type and a success flag.
     */
    override fun onResultsReceived(resultList: List<*>, success: Boolean) {
    }

    override fun onAdRequested(bean: BaseAdBean?, id: String) {
    }

    override fun onAdRefreshed(adBean: BaseAdBean) {
    }

    /**
     * Receives a nullable view together with an Int type; the other view callbacks below follow
     * the same pattern.
     */
    override fun onAdViewShown(adBean: BaseAdBean, view: View?, type: Int) {
    }

    override fun onRenderSuccess(adBean: BaseAdBean, view: View?, width: Float, height: Float) {
    }

    override fun onAdAborted(adBean: BaseAdBean) {
    }

    override fun onAdVisible(adBean: BaseAdBean) {
    }

    override fun onAdResumed(adBean: BaseAdBean) {
    }

    /**
     * AdError here is the com.qq.e.comm.util type and is nullable, so an error override should
     * tolerate a missing error object.
     */
    override fun onAdFetchError(adBean: BaseAdBean, adError: AdError?) {
    }

    /**
     * Receives the provider's CSJSplashAd, possibly null; this class discards it, so a subclass
     * that needs the ad object must keep it in its own override.
     */
    override fun onSplashAdLoaded(adBean: BaseAdBean, ad: CSJSplashAd?) {
    }

    override fun onAdSkipped(adBean: BaseAdBean) {
    }

    override fun onAdReopened(adBean: BaseAdBean) {
    }

    override fun onAdIntercepted(adBean: BaseAdBean) {
    }

    override fun onAdFilled(adBean: BaseAdBean, timeStamp: Long) {
    }

    override fun onAdResolved(adBean: BaseAdBean) {
    }

    override fun onAdLoadStart(adBean: BaseAdBean) {
    }

    override fun onAdDestroyed(adBean: BaseAdBean) {
    }

    override fun onAdMediaStopped(adBean: BaseAdBean) {
    }

    override fun onSplashExposure(adBean: BaseAdBean) {
    }

    /**
     * Returns false for any bean, view and type, so unless overridden the click is reported as not
     * handled by this listener.
     */
    override fun shouldHandleClick(adBean: BaseAdBean, view: View?, type: Int): Boolean {
        return false
    }

    override fun onAdStart(adBean: BaseAdBean) {
    }

    override fun onAdBidWon(adBean: BaseAdBean) {
    }

    override fun onAdPartiallyVisible(adBean: BaseAdBean) {
    }

    override fun onAdExposed(adBean: BaseAdBean) {
    }

    /**
     * Bundles a verification flag, an amount, a name and a code and message pair in one call; all
     * of them are dropped here.
     */
    override fun onRewardVerified(
        adBean: BaseAdBean,
        verified: Boolean,
        amount: Int,
        name: String?,
        code: Int,
        message: String?
    ) {
    }

    /**
     * Same default as shouldHandleClick: false regardless of arguments.
     */
    override fun shouldHandleLongClick(adBean: BaseAdBean, view: View?, type: Int): Boolean {
        return false
    }

    override fun onAdImpressed(adBean: BaseAdBean) {
    }

    override fun onAdRewardGranted(adBean: BaseAdBean) {
    }

    override fun onAdBufferStart(adBean: BaseAdBean) {
    }

    override fun onAdSpeedChanged(adBean: BaseAdBean) {
    }

    override fun onAdReady(adBean: BaseAdBean) {
    }

    override fun onAdNetworkError(adBean: BaseAdBean, code: Int, message: String?) {
    }

    override fun onAdHidden(adBean: BaseAdBean) {
    }

    override fun onAdFailedToRender(adBean: BaseAdBean, code: Int, message: String?) {
    }

    override fun onAdSkipConfirmed(adBean: BaseAdBean) {
    }

    /**
     * Takes a nullable list of unknown element type, the same shape that onAdListFailed uses.
     */
    override fun onAdListLoaded(adBean: BaseAdBean, list: List<*>?) {
    }

    /**
     * Carries current and total as Long values; nothing here computes a ratio, so an override that
     * does must guard against total being zero.
     */
    override fun onAdProgress(bean: BaseAdBean?, id: String, current: Long, total: Long) {
    }

    override fun onAdStateChanged(adBean: BaseAdBean) {
    }

    override fun onAdFinishedPlaying(adBean: BaseAdBean) {
    }

    override fun onAdListFailed(adBean: BaseAdBean, list: List<*>?) {
    }

    override fun onAdRejected(adBean: BaseAdBean, code: Int, message: String?) {
    }

    override fun onAdInteractionEnd(adBean: BaseAdBean) {
    }

    /**
     * Puts the message before the code, the reverse of onAdResult and the other code and message
     * callbacks; onExpressRenderFail uses the same order.
     */
    override fun onRenderFail(adBean: BaseAdBean, view: View?, msg: String?, code: Int) {
    }

    override fun onAdDismissed(adBean: BaseAdBean) {
    }

    override fun onAdWillShow(adBean: BaseAdBean) {
    }

    override fun onAdPaused(adBean: BaseAdBean) {
    }

    override fun onAdMaterialFailed(adBean: BaseAdBean, code: Int, message: String?) {
    }

    /**
     * Both byte counts are nullable here, unlike in onDownloadActive and onDownloadPaused.
     */
    override fun onDownloadFailed(
        adBean: BaseAdBean,
        totalBytes: Long?,
        currentBytes: Long?,
        fileName: String?,
        appName: String?
    ) {
    }

    override fun onAdRequestFinished(bean: BaseAdBean?, id: String) {
    }

    override fun onAdLoadSuccess(adBean: BaseAdBean) {
    }

    override fun onAdFinished(adBean: BaseAdBean) {
    }

    override fun onAdStartLoading(adBean: BaseAdBean) {
    }

    override fun onAdLoadFailed(adBean: BaseAdBean, adError: AdError?) {
    }

    override fun onAdExpired(bean: BaseAdBean?, id: String) {
    }

    override fun onAdShowError(adBean: BaseAdBean, adError: AdError?) {
    }

    override fun onAdStartFailed(adBean: BaseAdBean, adError: AdError?) {
    }

    /**
     * Receives a nullable TTFullScreenVideoAd; onFullScreenVideoCached takes the same type, and
     * this class keeps neither.
     */
    override fun onFullScreenVideoReady(adBean: BaseAdBean, ad: TTFullScreenVideoAd?) {
    }

    override fun onAdLoaded(adBean: BaseAdBean) {
    }

    override fun onAdEvent(adBean: BaseAdBean) {
    }

    /**
     * The map is nullable and has unknown key and value types, so an override must check types
     * before reading entries.
     */
    override fun onExtraInfo(adBean: BaseAdBean, extra: Map<*, *>?) {
    }

    override fun onAdClicked(adBean: BaseAdBean) {
    }

    override fun onAdStartPlay(adBean: BaseAdBean) {
    }

    /**
     * Receives a nullable TTRewardVideoAd, which is discarded here.
     */
    override fun onRewardVideoReady(adBean: BaseAdBean, videoAd: TTRewardVideoAd?) {
    }

    override fun onAppDownloadFailed(adBean: BaseAdBean, code: Int, message: String?) {
    }

    override fun onAdEnd(adBean: BaseAdBean) {
    }

    override fun onAppDownloaded(adBean: BaseAdBean) {
    }

    override fun onAdAttachedToWindow(adBean: BaseAdBean) {
    }

    override fun onAdLifecycle(adBean: BaseAdBean) {
    }

    /**
     * The bean is nullable here, though onAdViewShown, onAdViewClicked and onAdViewRendered take a
     * non-null bean.
     */
    override fun onAdViewAttached(bean: BaseAdBean?, view: View?, type: Int) {
    }

    override fun onAdBidded(adBean: BaseAdBean) {
    }

    override fun onAdEarnedReward(adBean: BaseAdBean) {
    }

    /**
     * Its byte counts are non-null Long values, as in onDownloadPaused, but fileName and appName
     * stay nullable.
     */
    override fun onDownloadActive(
        adBean: BaseAdBean,
        totalBytes: Long,
        currentBytes: Long,
        fileName: String?,
        appName: String?
    ) {
    }

    override fun onAdShow(adBean: BaseAdBean) {
    }

    override fun onAdDeeplinkFailed(adBean: BaseAdBean, code: Int, message: String?) {
    }

    override fun onAdBufferFinished(adBean: BaseAdBean) {
    }

    /**
     * The only download callback that declares fileName and appName as non-null String.
     */
    override fun onDownloadPaused(
        adBean: BaseAdBean,
        totalBytes: Long,
        currentBytes: Long,
        fileName: String,
        appName: String
    ) {
    }

    override fun onAdCompleted(adBean: BaseAdBean) {
    }

    override fun onAdDetached(adBean: BaseAdBean) {
    }

    override fun onAdViewClicked(adBean: BaseAdBean, view: View?, type: Int) {
    }

    /**
     * Takes a nullable bean with an Int state and a nullable message.
     */
    override fun onAdLoadedState(bean: BaseAdBean?, state: Int, msg: String?) {
    }

    override fun onAdError(adBean: BaseAdBean, adError: AdError?) {
    }

    override fun onAdCountdown(adBean: BaseAdBean, millis: Long) {
    }

    override fun onAdViewRendered(adBean: BaseAdBean, view: View?, type: Int) {
    }

    override fun onExpressRenderSuccess(adBean: BaseAdBean, view: View?, width: Float, height: Float) {
    }

    override fun onFullScreenVideoCached(adBean: BaseAdBean, ad: TTFullScreenVideoAd?) {
    }

    override fun onAdViewExposed(adBean: BaseAdBean, view: View?, type: Int) {
    }

    override fun onAdSuspended(adBean: BaseAdBean) {
    }

    /**
     * Returns false for every bean; a subclass must override it to answer yes.
     */
    override fun shouldInterceptAd(adBean: BaseAdBean): Boolean {
        return false
    }

    override fun onExpressRenderFail(adBean: BaseAdBean, view: View?, msg: String?, code: Int) {
    }

    /**
     * Takes a nullable bean and two Int values, all ignored here.
     */
    override fun onAdStatusCode(bean: BaseAdBean?, statusCode: Int, code: Int) {
    }

    override fun onAdCached(adBean: BaseAdBean) {
    }

    /**
     * The fifth Boolean query in this class, and like the other four it returns false.
     */
    override fun shouldDelayAd(adBean: BaseAdBean): Boolean {
        return false
    }

    override fun onAdClick(adBean: BaseAdBean) {
    }

    override fun onRewardVideoFailed(adBean: BaseAdBean) {
    }

    override fun onAdPrompt(adBean: BaseAdBean) {
    }

    override fun onAdShowFailed(adBean: BaseAdBean) {
    }

    /**
     * Coordinates arrive as Float values, with a nullable bean and a nullable view.
     */
    override fun onAdMoved(bean: BaseAdBean?, view: View?, x: Float, y: Float) {
    }

    override fun onAdFailure(adBean: BaseAdBean, adError: AdError?) {
    }

    override fun onAdViewResized(adBean: BaseAdBean, view: View?, type: Int) {
    }

    override fun onAdPlayingPaused(adBean: BaseAdBean) {
    }

    override fun onAdArrived(adBean: BaseAdBean) {
    }

    override fun onAppInstalled(adBean: BaseAdBean, fileName: String?, appName: String?) {
    }

    override fun onAdDetailVisible(adBean: BaseAdBean) {
    }

    /**
     * Keyed by a non-null String taskRefId instead of a bean, with the same list and flag shape as
     * onResultsReceived.
     */
    override fun onTaskResults(taskRefId: String, resultList: List<*>, success: Boolean) {
    }

    override fun onAdRewardVideoFailed(adBean: BaseAdBean, code: Int, message: String?) {
    }

    override fun onAdBreach(adBean: BaseAdBean) {
    }

    override fun onAdRemoved(adBean: BaseAdBean) {
    }

    override fun onAdTimeout(adBean: BaseAdBean) {
    }

    /**
     * A member added to an implemented interface without a default body is not covered here until
     * a matching override is added, so concrete subclasses would have to supply it themselves.
     */
    override fun onAdBidLost(adBean: BaseAdBean) {
    }
}
