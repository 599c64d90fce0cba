/*
 * Defines the whole listener surface of the ad module as Kotlin interface members. Abstract
 * members must be implemented; members with a body do nothing, or return false, unless overridden.
 * Because every kind-specific interface extends this one, adding an abstract member here forces
 * every implementer of any of them to add it. Parameter types show what may be null: a few members
 * take BaseAdBean? with a String id, and the rest take a non-null bean.
 */
package ad.listener

import android.view.View
import com.ps.ad.beans.BaseAdBean

/**
 * What an AdLoaderController reports to the screen that asked for ads, and the callbacks every ad kind
 * shares. The kind-specific status interfaces (ad.csj.status, ad.gdt.status) extend it; DefaultAdListener
 * implements them all, so one listener object serves every cast. Members with a body are optional.
 */
interface AdStatusCallback {
    /** The shown ad of a task (success), or every candidate failed; resultList: the beans tried. */
    fun onTaskResults(taskRefId: String, resultList: List<*>, success: Boolean)
    /** Same for a task that only loads into AdCache. */
    fun onResultsReceived(resultList: List<*>, success: Boolean)
    /**
     * This member and the others here without a body are abstract, so each implementation has to
     * provide all of them.
     */
    fun onAdLoaded(adBean: BaseAdBean)
    fun onAdClick(adBean: BaseAdBean)
    fun onAdClosed(adBean: BaseAdBean)
    fun onAdRejected(adBean: BaseAdBean, code: Int, message: String?)
    /** The ad is over (closed, skipped, timed out). */
    fun onAdEnd(adBean: BaseAdBean)
    fun onAdDismissed(adBean: BaseAdBean)
    fun onAdIntercepted(adBean: BaseAdBean)
    /**
     * The rendered view may be null; its width and height come as Floats.
     */
    fun onRenderSuccess(adBean: BaseAdBean, view: View?, width: Float, height: Float)

    // shared by several ad kinds
    fun onAdClicked(adBean: BaseAdBean, view: View?, type: Int): Boolean = false
    /**
     * This is an overload with a body; the one-argument onAdShow further down has none.
     */
    fun onAdShow(adBean: BaseAdBean, view: View?, type: Int) {}
    fun onRenderFailed(adBean: BaseAdBean, view: View?, msg: String?, code: Int) {}
    fun onDislikeShow(adBean: BaseAdBean) {}
    fun onDislikeSelected(adBean: BaseAdBean, position: Int, value: String?) {}
    fun onDislikeCancel(adBean: BaseAdBean) {}
    /**
     * It returns false unless overridden, like onAdClicked above.
     */
    fun onVideoBarClick(adBean: BaseAdBean): Boolean = false
    fun onVideoStart(adBean: BaseAdBean) {}
    fun onVideoPause(adBean: BaseAdBean) {}
    fun onVideoComplete(adBean: BaseAdBean) {}
    fun onSkippedVideo(adBean: BaseAdBean) {}
    fun onRewardShow(adBean: BaseAdBean) {}
    fun onRewardClose(adBean: BaseAdBean) {}

    // app downloads (AdDownloadListener)
    fun onDownloadActive(adBean: BaseAdBean, totalBytes: Long, currentBytes: Long, fileName: String?, appName: String?)
    /**
     * Unlike the other download callbacks, this one takes a non-null file name and app name.
     */
    fun onDownloadPaused(adBean: BaseAdBean, totalBytes: Long, currentBytes: Long, fileName: String, appName: String)
    /**
     * Only this download callback takes nullable byte counts.
     */
    fun onDownloadFailed(adBean: BaseAdBean, totalBytes: Long?, currentBytes: Long?, fileName: String?, appName: String?)
    /**
     * This one gets only the total byte count, not a current one.
     */
    fun onDownloadFinished(adBean: BaseAdBean, totalBytes: Long, fileName: String?, appName: String?)
    fun onAppInstalled(adBean: BaseAdBean, fileName: String?, appName: String?)
    /**
     * Of the download callbacks, only onIdle has a default body.
     */
    fun onIdle(adBean: BaseAdBean) {}

    fun onAdAction(adBean: BaseAdBean)
    /**
     * This is the first of the abstract Boolean queries (shouldSkipAd, shouldHandleClick,
     * shouldHandleLongClick, shouldInterceptAd, shouldDelayAd); each must return an answer of its
     * own.
     */
    fun shouldSkipAd(adBean: BaseAdBean): Boolean
    fun onAdEntered(adBean: BaseAdBean)
    fun onAdResult(adBean: BaseAdBean, code: Int, message: String?)
    /**
     * A few members, this one included, take a nullable bean with a String id, so they can be
     * called without a bean.
     */
    fun onAdPreloaded(bean: BaseAdBean?, id: String)
    fun onAdCloseRequested(adBean: BaseAdBean)
    fun onAdRequested(bean: BaseAdBean?, id: String)
    fun onAdRefreshed(adBean: BaseAdBean)
    fun onAdViewShown(adBean: BaseAdBean, view: View?, type: Int)
    fun onAdAborted(adBean: BaseAdBean)
    fun onAdVisible(adBean: BaseAdBean)
    fun onAdResumed(adBean: BaseAdBean)
    fun onAdReopened(adBean: BaseAdBean)
    fun onAdResolved(adBean: BaseAdBean)
    fun onAdLoadStart(adBean: BaseAdBean)
    fun onAdDestroyed(adBean: BaseAdBean)
    fun shouldHandleClick(adBean: BaseAdBean, view: View?, type: Int): Boolean
    fun onAdStart(adBean: BaseAdBean)
    fun onAdBidWon(adBean: BaseAdBean)
    fun onAdPartiallyVisible(adBean: BaseAdBean)
    fun onAdExposed(adBean: BaseAdBean)
    fun shouldHandleLongClick(adBean: BaseAdBean, view: View?, type: Int): Boolean
    fun onAdImpressed(adBean: BaseAdBean)
    fun onAdReady(adBean: BaseAdBean)
    fun onAdNetworkError(adBean: BaseAdBean, code: Int, message: String?)
    fun onAdHidden(adBean: BaseAdBean)
    fun onAdFailedToRender(adBean: BaseAdBean, code: Int, message: String?)
    fun onAdSkipConfirmed(adBean: BaseAdBean)
    fun onAdListLoaded(adBean: BaseAdBean, list: List<*>?)
    /**
     * current and total are Longs passed on together with the id.
     */
    fun onAdProgress(bean: BaseAdBean?, id: String, current: Long, total: Long)
    fun onAdStateChanged(adBean: BaseAdBean)
    fun onAdListFailed(adBean: BaseAdBean, list: List<*>?)
    fun onAdInteractionEnd(adBean: BaseAdBean)
    /**
     * This is not the defaulted onRenderFailed: it has the same parameters under a different name,
     * and this one must be implemented.
     */
    fun onRenderFail(adBean: BaseAdBean, view: View?, msg: String?, code: Int)
    fun onAdWillShow(adBean: BaseAdBean)
    fun onAdPaused(adBean: BaseAdBean)
    fun onAdMaterialFailed(adBean: BaseAdBean, code: Int, message: String?)
    fun onAdRequestFinished(bean: BaseAdBean?, id: String)
    fun onAdLoadSuccess(adBean: BaseAdBean)
    fun onAdFinished(adBean: BaseAdBean)
    fun onAdStartLoading(adBean: BaseAdBean)
    fun onAdExpired(bean: BaseAdBean?, id: String)
    fun onAdEvent(adBean: BaseAdBean)
    fun onExtraInfo(adBean: BaseAdBean, extra: Map<*, *>?)
    /**
     * This overloads the three-argument onAdClicked above; Kotlin picks between them by argument
     * count, and this version has no default.
     */
    fun onAdClicked(adBean: BaseAdBean)
    fun onAppDownloadFailed(adBean: BaseAdBean, code: Int, message: String?)
    fun onAppDownloaded(adBean: BaseAdBean)
    fun onAdAttachedToWindow(adBean: BaseAdBean)
    fun onAdLifecycle(adBean: BaseAdBean)
    fun onAdViewAttached(bean: BaseAdBean?, view: View?, type: Int)
    fun onAdBidded(adBean: BaseAdBean)
    /**
     * This overloads onAdShow(adBean, view, type), which has an empty default; this one-argument
     * form must be implemented.
     */
    fun onAdShow(adBean: BaseAdBean)
    fun onAdDeeplinkFailed(adBean: BaseAdBean, code: Int, message: String?)
    fun onAdDetached(adBean: BaseAdBean)
    fun onAdViewClicked(adBean: BaseAdBean, view: View?, type: Int)
    fun onAdLoadedState(bean: BaseAdBean?, state: Int, msg: String?)
    fun onAdViewRendered(adBean: BaseAdBean, view: View?, type: Int)
    fun onAdViewExposed(adBean: BaseAdBean, view: View?, type: Int)
    fun onAdSuspended(adBean: BaseAdBean)
    fun shouldInterceptAd(adBean: BaseAdBean): Boolean
    fun onAdStatusCode(bean: BaseAdBean?, statusCode: Int, code: Int)
    fun onAdCached(adBean: BaseAdBean)
    fun shouldDelayAd(adBean: BaseAdBean): Boolean
    fun onAdPrompt(adBean: BaseAdBean)
    fun onAdShowFailed(adBean: BaseAdBean)
    /**
     * The Float x and y are passed along with a nullable bean and view.
     */
    fun onAdMoved(bean: BaseAdBean?, view: View?, x: Float, y: Float)
    fun onAdViewResized(adBean: BaseAdBean, view: View?, type: Int)
    fun onAdArrived(adBean: BaseAdBean)
    fun onAdDetailVisible(adBean: BaseAdBean)
    fun onAdBreach(adBean: BaseAdBean)
    fun onAdRemoved(adBean: BaseAdBean)
    fun onAdTimeout(adBean: BaseAdBean)
    /**
     * onAdBidLost, onAdBidWon and onAdBidded are all abstract, so a listener has to implement each
     * of them.
     */
    fun onAdBidLost(adBean: BaseAdBean)
}
