/*
 * Runs one ad task. It takes candidate beans from adLoadModel.adBeanList in order and reuses a
 * cached bean that is ready; otherwise it builds a platform-specific loader and, after each
 * failure, moves on to the next candidate until one is ready or none remain. Loaders call back
 * into onAdLoaded, onAdRendered, onAdFailed, onAdShown, onAdClick and onAdClosed, which set the
 * bean's state and pass it on to adResultListener and adHelperCallBack. resultList collects every
 * candidate tried and is reported as a whole. The show flag on adLoadModel decides whether a ready
 * ad takes the show path or is reported as loaded, and nothing loads until startLoading is called.
 */
package com.ps.ad.ad

import android.app.Activity
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout

import com.google.gson.Gson
import com.ps.ad.ad.gdt.GDTNativeLoader
import com.ps.ad.beans.BaseAdBean
import com.ps.ad.beans.UIAdBean
import com.ps.ad.beans.csj.CSJAdBanner
import com.ps.ad.beans.csj.CSJAdDialog
import com.ps.ad.beans.csj.CSJAdDrawNative
import com.ps.ad.beans.csj.CSJAdFullScreen
import com.ps.ad.beans.csj.CSJAdNative
import com.ps.ad.beans.csj.CSJAdReward
import com.ps.ad.beans.csj.CSJAdSplash
import com.ps.ad.beans.event.EventCancel
import com.ps.ad.beans.event.EventError
import com.ps.ad.beans.gdt.GDTBanner
import com.ps.ad.beans.gdt.GDTDialog
import com.ps.ad.beans.gdt.GDTNative
import com.ps.ad.beans.gdt.GDTReward
import com.ps.ad.beans.gdt.GDTSplash
import com.ps.ad.configs.AdConfig
import com.ps.ad.exceptions.NoneInitException
import com.ps.ad.localmodels.AdLoadModel

import adkit.sdk.core.common.AdConfigHolder
import adkit.sdk.core.common.AdLoadTracker
import adkit.sdk.core.load.AdCache
import adkit.sdk.core.load.AdLoader
import adkit.sdk.core.load.UIAdStateManager
import adkit.sdk.core.load.callback.AdHelperCallBack
import adkit.sdk.core.load.callback.AdResultListener
import adkit.sdk.core.load.csj.CSJBannerLoader
import adkit.sdk.core.load.csj.CSJDialogLoader
import adkit.sdk.core.load.csj.CSJDrawNativeLoader
import adkit.sdk.core.load.csj.CSJFullScreenLoader
import adkit.sdk.core.load.csj.CSJNativeLoader
import adkit.sdk.core.load.csj.CSJRewardLoader
import adkit.sdk.core.load.csj.CSJSplashLoader
import adkit.sdk.core.load.gdt.GDTBannerLoader
import adkit.sdk.core.load.gdt.GDTDialogLoader
import adkit.sdk.core.load.gdt.GDTRewardLoader
import adkit.sdk.core.load.gdt.GDTSplashLoader

import java.util.ArrayList
import java.util.NoSuchElementException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Holds one task's state; the activity is handed to every loader built in createLoader.
 */
class AdLoaderController(
    val activity: Activity,
    private var adLoadModel: AdLoadModel,
    val adResultListener: AdResultListener,
    private val adHelperCallBack: AdHelperCallBack
) {

    /**
     * Gets every tried bean: failed ones from onAdFailed, onAdRendered and loadAd, ready ones from
     * onAdReady; handleLoadError falls back to its last entry when no bean is given.
     */
    private val resultList: ArrayList<BaseAdBean> = arrayListOf()
    /**
     * When set and the task is not showing, a ready ad goes to adHelperCallBack instead of being
     * reported through onLoadResult.
     */
    var container: RelativeLayout? = null

    /**
     * Registration is undone in loadFromCacheOrNetwork on an empty list, in handleLoadError once
     * candidates run out, in onAdReady when not showing, and in onAdShown.
     */
    init {
        EventBus.getDefault().register(this)
    }

    /**
     * Picks the loader by platform string, then by numeric type, and casts the bean to the class
     * that loader takes, so a bean whose class does not match its platform and type throws
     * ClassCastException. Each platform first needs its id in the global config, and a null config
     * throws at the !!.
     */
    fun createLoader(ad: BaseAdBean): AdLoader<out BaseAdBean> {
        return when (ad.platform) {
            "tencent" -> {
                val config: AdConfig = AdConfigHolder.getConfig()!!
                if (TextUtils.isEmpty(config.gdtId)) {
                    throw NoneInitException("未配置优量汇参数,请检查")
                }
                when (ad.type) {
                    0 -> {
                        GDTBannerLoader(activity, ad as GDTBanner, this)
                    }
                    // Type 1 has no loader on this platform and is rejected like an unknown type,
                    // whereas the pangle branch maps 1 to a full-screen loader.
                    1 -> {
                        throw IllegalArgumentException("错误的广告类型，type：" + ad.type)
                    }
                    2 -> {
                        GDTRewardLoader(activity, ad as GDTReward, this)
                    }
                    3 -> {
                        GDTSplashLoader(activity, ad as GDTSplash, this)
                    }
                    4 -> {
                        GDTDialogLoader(activity, ad as GDTDialog, this)
                    }
                    5 -> {
                        GDTNativeLoader(activity, ad as GDTNative, this)
                    }
                    else -> throw IllegalArgumentException("错误的广告类型，type：" + ad.type)
                }
            }
            "pangle" -> {
                val config: AdConfig = AdConfigHolder.getConfig()!!
                if (config.pangleId.isNullOrEmpty()) {
                    throw NoneInitException("未配置穿山甲参数,请检查")
                }
                when (ad.type) {
                    0 -> {
                        CSJBannerLoader(activity, ad as CSJAdBanner, this)
                    }
                    1 -> {
                        CSJFullScreenLoader(activity, ad as CSJAdFullScreen, this)
                    }
                    2 -> {
                        CSJRewardLoader(activity, ad as CSJAdReward, this)
                    }
                    3 -> {
                        CSJSplashLoader(activity, ad as CSJAdSplash, this)
                    }
                    4 -> {
                        CSJDialogLoader(activity, ad as CSJAdDialog, this)
                    }
                    5 -> {
                        CSJNativeLoader(activity, ad as CSJAdNative, this)
                    }
                    6 -> {
                        CSJDrawNativeLoader(activity, ad as CSJAdDrawNative, this)
                    }
                    else -> throw IllegalArgumentException("错误的广告类型，type：" + ad.type)
                }
            }
            else -> throw IllegalArgumentException("错误的广告平台，platform：" + ad.platform)
        }
    }

    /**
     * Marks the failed bean and starts the next candidate; removeFirst throwing
     * NoSuchElementException on an empty list signals that every candidate failed. Example: with
     * [A, B] queued, A is removed and loaded; A fails, so B is removed and loaded; B fails too, so
     * the catch reports resultList [A, B] with false.
     */
    fun handleLoadError(bean: BaseAdBean?, errorCode: Int, errorMsg: String?) {
        try {
            var ad = bean
            // With no bean given, the last tried candidate is marked; with nothing tried there is
            // nothing to mark or report.
            if (ad == null && resultList.isEmpty()) return
            if (ad == null) {
                ad = resultList[resultList.size - 1]
            }
            "onLoadError, refId: ${ad!!.refid}, code: $errorCode, msg: $errorMsg, load next"
            ad.apply {
                _success = false
                this._errorCode = errorCode
                this._errorMsg = errorMsg
            }
            val next = adLoadModel.adBeanList.removeFirst()
            loadAd(next)
        } catch (ex: NoSuchElementException) {
            // The final failure goes to onShowResult or onLoadResult depending on whether the task
            // still means to show, then the task's cache entries, UI state and subscription are
            // released.
            if (adLoadModel.show) {
                adResultListener.onShowResult(adLoadModel.taskRefId, resultList, false)
            } else {
                adResultListener.onLoadResult(resultList, false)
            }
            AdCache.getInstance().clearTask(adLoadModel.taskRefId)
            UIAdStateManager.getInstance().remove(adLoadModel.taskRefId)
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Does nothing for beans whose isReady is false. In the show path the controller stays
     * subscribed, so later show errors and onAdShown still reach it; otherwise listening ends once
     * the result is handed on.
     */
    fun onAdReady(bean: BaseAdBean) {
        if (bean.isReady) {
            resultList.add(bean)
            if (adLoadModel.show) {
                adHelperCallBack.onAdReady(bean)
                AdCache.getInstance().clearTask(adLoadModel.taskRefId)
            } else {
                bean._success = true
                if (container != null) {
                    adHelperCallBack.onAdReady(bean)
                    AdCache.getInstance().clearTask(adLoadModel.taskRefId)
                } else {
                    adResultListener.onLoadResult(resultList, true)
                }
                EventBus.getDefault().unregister(this)
            }
        }
    }

    /**
     * Nothing loads until this is called after construction.
     */
    fun startLoading() {
        loadFromCacheOrNetwork()
    }

    /**
     * 实际加载广告方法,会缓存标记Ad
     */
    fun loadAd(adBean: BaseAdBean) {
        "loadAd: $adBean"
        // Caching before the request lets a later task with the same first id find this bean while
        // it is still in flight and wait for it in loadFromCacheOrNetwork.
        AdCache.getInstance().put(adBean.id, adBean)
        try {
            createLoader(adBean).load()
        } catch (ex: IllegalArgumentException) {
            resultList.add(adBean)
            handleLoadError(adBean, 99900004, ex.message)
        }
    }

    /**
     * 无缓存的情况,直接从list中取出第一个进行请求
     */
    fun loadWithoutCache() {
        // Removes the head candidate; on an empty list only the stack trace is printed and no
        // result is reported.
        try {
            val adBean = adLoadModel.adBeanList.removeFirst()
            "loadAd: 无有效缓存, add:${Gson().toJson(adBean)}"
            loadAd(adBean)
        } catch (ex: NoSuchElementException) {
            ex.printStackTrace()
        }
    }

    fun loadFromCacheOrNetwork() {
        // An empty list stops listening (registered in init) and returns before any UI state is
        // registered for the task.
        if (adLoadModel.adBeanList.isEmpty()) {
            EventBus.getDefault().unregister(this)
            return
        }
        // Runs again on every 100 ms re-poll, each time replacing the task's UI state with
        // UIAdBean(null, false).
        UIAdStateManager.getInstance()
            .put(adLoadModel.taskRefId, UIAdBean(null, false))
        // Only peeks at the head, so a ready cache hit is used without being removed from
        // adBeanList.
        val id = adLoadModel.adBeanList.first.id
        val ad = AdCache.getInstance().get(id)
        "loadAd, id: $id, 尝试从cache获取，ad: $ad, outOfTime: ${ad?.isOutOfTime}"
        if (ad != null && !ad.isOutOfTime) {
            // Lazy, so only the waiting branch builds a Handler; the no-argument constructor binds
            // to the calling thread's Looper, so the re-poll runs on that thread.
            val handler: Handler by lazy {
                Handler()
            }
            if (ad.isReady) {
                "loadAd: {${ad.adCodeId}::${ad.type}}, 有有效缓存, cache size: ${AdCache.getInstance().size()}"
                onCacheReady(ad)
            } else {
                // A cached bean whose request timed out is abandoned: the head candidate is
                // removed and requested afresh.
                if (ad.isRequestTimeout) {
                    loadWithoutCache()
                } else {
                    // 上一次加载广告还没有返回,等待
                    handler.postDelayed({
                        loadFromCacheOrNetwork()
                    }, 100L)
                }
            }
        } else {
            loadWithoutCache()
        }
    }

    /**
     * 广告被击
     */
    fun onAdClick(adBean: BaseAdBean) {
        "onClick, bean: ${adBean.hashCode()}"
        adResultListener.onAdClick(adBean)
    }

    /**
     * 广告被closed
     */
    fun onAdClosed(adBean: BaseAdBean) {
        // The state is set before either listener runs, so both see CLOSED.
        adBean._state = AdState.CLOSED
        adResultListener.onAdClosed(adBean)
        adHelperCallBack.onAdClosed(adBean)

    }

    @Subscribe
    fun onCancelShow(cancelShow: EventCancel) {
        "onCancelShow: $cancelShow"
        // Clearing show makes later readiness take the load-result path in onAdReady and lets
        // onAdLoaded stamp the load time.
        if (adLoadModel.taskRefId == cancelShow.taskRefId) {
            // 中断广告显示,不影响对广告的加载
            adLoadModel.show = false
        }
    }

    @Subscribe
    fun onMessageEvent(showErr: EventError) {
        "onMessageEvent: $showErr"
        // Searches this task's tried candidates (the ready ad handed on is among them); another
        // task's error is left alone.
        val ad = resultList.findLast { it.adId == showErr.adId } ?: return
        // Marks the found bean failed and moves to the next queued candidate, or reports the final
        // failure when none remain.
        handleLoadError(ad, showErr.errorCode, showErr.errorMsg)
    }

    fun onCacheReady(bean: BaseAdBean) {
        // onAdReady puts the bean into resultList
        onAdReady(bean)
    }

    fun onAdFailed(adBean: BaseAdBean, errorCode: Int, errorMsg: String?) {
        adBean._state = AdState.FAILED
        // Added before handleLoadError so the final report includes this bean.
        resultList.add(adBean)
        handleLoadError(adBean, errorCode, errorMsg)
    }

    fun onAdLoaded(adBean: BaseAdBean) {
        adBean._state = AdState.LOADED
        // The load time is stamped only when the ad is kept for later rather than shown at once.
        if (!adLoadModel.show) {
            adBean._loadedTimestamp = System.currentTimeMillis()
        }
        // onAdReady runs first, so in the load-only path onLoadResult reaches the listener before
        // onAdLoaded does.
        onAdReady(adBean)
        AdLoadTracker.trackLoaded(this, adBean)
        adResultListener.onAdLoaded(adBean)
    }

    fun onAdRendered(
        adBean: BaseAdBean,
        success: Boolean,
        adView: View?,
        errorCode: Int,
        errorMsg: String?
    ) {
        if (success) {
            adBean._state = AdState.RENDERED
            onAdReady(adBean)
        } else {
            adBean._state = AdState.FAILED
            // recorded like a failed load, so the final report lists it
            resultList.add(adBean)
            handleLoadError(adBean, errorCode, errorMsg)
        }
    }

    fun onAdShown(adBean: BaseAdBean) {
        adBean._state = AdState.SHOWN
        adBean._success = true
        "onShow: bean.hash: ${adBean.hashCode()}"
        // Success is reported with the whole resultList, so earlier failed candidates are listed
        // alongside the shown one.
        adResultListener.onShowResult(adLoadModel.taskRefId, resultList, true)
        EventBus.getDefault().unregister(this)
    }
}
