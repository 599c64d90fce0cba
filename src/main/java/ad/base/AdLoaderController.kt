/*
 * Runs one ad task by trying the candidates in adLoadModel.adBeanList in order until one succeeds
 * or none are left. load first checks AdCache for the head candidate; otherwise the candidate is
 * removed from the list, cached, and handed to a platform controller built by createAdController,
 * which receives this object. onAdLoaded, onAdRendered, onAdFailed and onAdShown set the bean's
 * state and feed onAdReady or onLoadError. onLoadError falls through to the next candidate, and
 * reports failure once the list is empty. adList records every bean tried or made ready, and it is
 * the list passed in the final result callbacks.
 */
package ad.base

import android.app.Activity
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import ad.callbacks.AdCallbackHub
import ad.callbacks.AdConfigHolder
import ad.gdt.loader.GdtBannerAd
import ad.gdt.loader.GdtInterstitialAd
import ad.gdt.loader.GdtNativeAd
import ad.gdt.loader.GdtRewardAd
import ad.gdt.loader.GdtSplashLoader
import ad.csj.controller.CsjBannerController
import ad.csj.controller.CsjDialogController
import ad.csj.controller.CsjDrawNativeController
import ad.csj.controller.CsjFullScreenController
import ad.csj.controller.CsjNativeController
import ad.csj.controller.CsjRewardController
import ad.csj.controller.CsjSplashController
import ad.listener.AdHelperCallback
import ad.listener.AdStatusCallback
import app.exception.FinalArgumentMessageException
import com.google.gson.Gson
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
import com.ps.ad.localmodels.AdLoadModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 *
 * @param adResultListener 回调监听
 * @param adHelperCallBack 容器回调
 */
class AdLoaderController(
    val activity: Activity, // 活动对象
    var adLoadModel: AdLoadModel, // 加载任务使用的参数
    @get:JvmName("resultListener") // also read as getAdResultListener()
    val adResultListener: AdStatusCallback, // 广告结果回调监听
    private val adHelperCallBack: AdHelperCallback // UI渲染回调监听
) {
    /** 广告容器 */
    private var adContainer: RelativeLayout? = null

    /**
     * 已处理的广告列表
     */
    var adList: ArrayList<BaseAdBean>

    /**
     * Registration happens at construction, so EventError and EventCancel are received before load
     * runs. Only these paths unregister: load with an empty list, exhausted candidates in
     * onLoadError, a cache-only success in onAdReady, and onAdShown.
     */
    init {
        EventBus.getDefault().register(this)
        adList = ArrayList()
    }

    fun getAdResultListener(): AdStatusCallback {
        return adResultListener
    }

    fun getAdContainer(): RelativeLayout? {
        return adContainer
    }

    /**
     * 生成广告请求处理器
     * @param bean 广告配置参数
     */
    fun createAdController(bean: BaseAdBean): AdBaseController {
        // Dispatches on the platform string, then on the numeric type. "tencent" and "pangle"
        // share types 0, 2, 3, 4 and 5, and only "pangle" accepts 1 and 6. For example, "pangle"
        // with type 6 gives CsjDrawNativeController, while "tencent" with type 6 throws
        // IllegalArgumentException. The bean must be the subclass matching its type, because each
        // branch casts it.
        return when (bean.platform) {
            "tencent" -> {
                // adConfig must already be set, because the !! throws NullPointerException when it
                // is null.
                val config = AdConfigHolder.instance.adConfig!!
                if (TextUtils.isEmpty(config.gdtId)) throw FinalArgumentMessageException("未配置优量汇参数,请检查")
                when (bean.type) {
                    // 开屏广告
                    3 -> GdtSplashLoader(activity, bean as GDTSplash, this)
                    // 激励广告
                    2 -> GdtRewardAd(activity, bean as GDTReward, this)
                    // 插屏广告
                    4 -> GdtInterstitialAd(activity, bean as GDTDialog, this)
                    // 横幅广告
                    0 -> GdtBannerAd(activity, bean as GDTBanner, this)
                    // 信息流广告
                    5 -> GdtNativeAd(activity, bean as GDTNative, this)
                    else ->
                        throw IllegalArgumentException("错误的广告类型，type：${bean.type}")
                }
            }
            // 穿山甲广告
            "pangle" -> {
                val config = AdConfigHolder.instance.adConfig!!
                if (TextUtils.isEmpty(config.pangleId)) {
                    throw FinalArgumentMessageException("未配置穿山甲参数,请检查")
                }
                when (bean.type) {
                    // 开屏广告
                    3 -> CsjSplashController(activity, bean as CSJAdSplash, this)
                    // 激励广告
                    2 -> CsjRewardController(activity, bean as CSJAdReward, this)
                    // 插屏广告
                    4 -> CsjDialogController(activity, bean as CSJAdDialog, this)
                    // 横幅广告
                    0 -> CsjBannerController(activity, bean as CSJAdBanner, this)
                    // 信息流广告
                    5 -> CsjNativeController(activity, bean as CSJAdNative, this)
                    // 全屏广告
                    1 -> CsjFullScreenController(activity, bean as CSJAdFullScreen, this)
                    // 信息流广告-滑动视频
                    6 -> CsjDrawNativeController(activity, bean as CSJAdDrawNative, this)
                    else ->
                        throw IllegalArgumentException("错误的广告类型，type：${bean.type}")
                }
            }
            else -> {
                throw IllegalArgumentException("错误的广告平台，platform：${bean.platform}")
            }
        }
    }

    /***
     * 加载出错时, 加载下一个
     * @param code 错误代码
     * @param message 错误信息
     */
    fun onLoadError(adBean: BaseAdBean?, code: Int, message: String?) {
        // Marks the failing bean as unsuccessful, then pops and starts the next candidate. When no
        // candidate is left, removeFirst throws and control jumps to the terminal failure block.
        try {
            // With no bean given and nothing tried yet, there is nothing to mark or report, so the
            // call is ignored.
            if (adBean == null && adList.isEmpty()) {
                return
            }
            // A null bean falls back to the most recently tried one. The check above guarantees
            // that adList is non-empty at this point.
            val ad = adBean ?: adList[adList.size - 1]
            logger { "onLoadError, refId: ${ad.refid}, code: $code, msg: $message, load next" }
            ad._success = false
            ad._errorCode = code
            ad._errorMsg = message
            // 取出下一条广告加载, 当没有广告可加载时, 会抛出异常
            val nextAd = adLoadModel.adBeanList.removeFirst()
            startLoad(nextAd)
        } catch (e: NoSuchElementException) {
            // This is the terminal failure. Example: with candidates [A, B], A fails, giving
            // adList [A], and B starts. B then fails, giving [A, B], and removeFirst on the empty
            // list throws. The listener gets onAdRejected(B), then [A, B] with success false. That
            // goes through onTaskResults in show mode and through onResultsReceived otherwise.
            // After that, every tried bean leaves AdCache and the task leaves AdManager.
            adResultListener.onAdRejected(adBean ?: adList.last(), code, message)
            if (adLoadModel.show) {
                // 显示广告
                // 无有效的广告数据
                adResultListener.onTaskResults(adLoadModel.taskRefId, adList, false)
            } else {
                // 是广告(预加载, 缓存)
                // 无有效的广告数据
                adResultListener.onResultsReceived(adList, false)
            }
            // 移除广告数据
            adList.forEach { AdCache.instance.removeAd(it.id) }
            // 移除展示任务
            AdManager.instance.removeTask(adLoadModel.taskRefId)
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 加载成功
     * @param adBean 广告
     */
    fun onAdReady(adBean: BaseAdBean) {
        // A bean that is not ready is ignored entirely: it gets no list entry and no callback.
        if (adBean.isReady()) {
            // 将广告添加到列表
            adList.add(adBean)
            // In show mode the bean is rendered and evicted from the cache, so a later load cannot
            // serve the same bean again. The controller stays registered until onAdShown.
            if (adLoadModel.show) {
                // 该请求为显示广告
                adHelperCallBack.showAd(adBean)
                // 边显示边清理缓存 已缓存就不再保留到缓存内
                AdCache.instance.removeAd(adBean.id)
            } else {
                // 该请求为缓存广告
                adBean._success = true
                // For a cache-only task, the bean is rendered only when a container exists;
                // otherwise the listener receives the whole adList with success true.
                if (adContainer != null) {
                    // 有渲染的容器, 需要渲染
                    adHelperCallBack.showAd(adBean)
                    // 边显示边清理缓存 已缓存就不再保留到缓存内
                    AdCache.instance.removeAd(adBean.id)
                } else {
                    // 没有渲染的容器, 只走回调
                    adResultListener.onResultsReceived(adList, true)
                }
                // 只是缓存广告, 退出
                EventBus.getDefault().unregister(this)
            }
        }
    }
    
    /**
     * Reports the task to AdManager as ready with a placeholder UIAdBean, then reads the head
     * candidate's id without removing it from the list. Only loadFromNetwork removes candidates.
     */
    fun load() {
        // With no candidates it stops listening (registered in init) and no callback fires.
        if (adLoadModel.adBeanList.isEmpty()) {
            EventBus.getDefault().unregister(this)
            return
        }
        AdManager.instance.ready(
            adLoadModel.taskRefId,
            UIAdBean(null, false)
        )
        val adId = adLoadModel.adBeanList.first().id
        val ad = AdCache.instance.getAd(adId)
        logger { "loadAd, id: $adId, 尝试从cache获取，ad: ${ad}, outOfTime: ${ad?.isOutOfTime}" }
        // A cached, unexpired bean has three outcomes. If it is ready, it is used directly. If its
        // request has timed out, a fresh network request is made. If it is still pending, load
        // runs again after 100 ms. Each retry calls AdManager.ready again.
        if (ad != null && !ad.isOutOfTime) {
            // 缓存中存在该广告
            val handler = lazy { createHandler() }
            // The Handler is built only when a delayed retry is needed. Handler() with no
            // arguments uses the current thread's Looper, so this path needs a Looper thread.
            if (ad.isReady()) {
                // 拿出当前的广告
                logger { "loadAd: {${ad.adCodeId}::${ad.type}}, 有有效缓存, cache size: ${AdCache.instance.getAdCount()}" }
                showCachedAd(ad)
            } else if (ad.isRequestTimeout()) {
                // 已请求超时，重新发起请求
                loadFromNetwork()
            } else {
                // 未准备好, 延时任务
                getHandler(handler).postDelayed({ load() }, 100)
            }
        } else {
            loadFromNetwork()
        }
    }

    /**
     * 重新加载
     */
    fun retryLoad() {
        // Runs the same cache-then-network pass. Candidates that earlier network attempts removed
        // are not tried again.
        load()
    }

    /**
     * 生成广告请求
     */
    fun startLoad(adBean: BaseAdBean): Unit {
        // The bean is cached under its id before the SDK request. A later load for the same id
        // then finds it, waits while it is pending, or requests again after isRequestTimeout.
        logger { "loadAd: $adBean" }
        // 将请求保存到缓存
        AdCache.instance.putAd(adBean.id, adBean)
        // An IllegalArgumentException, such as one for an unknown platform or type, records the
        // bean and fails it with code 99900004. That moves the task on to the next candidate.
        try {
            createAdController(adBean).show()
        } catch (e: IllegalArgumentException) {
            adList.add(adBean)
            onLoadError(adBean, 99900004, e.message)
        }
    }
    
    /**
     * Binding comes first so that SDK events for the cached bean reach this task. Because the bean
     * is already ready, onAdReady adds it to adList and shows or reports it.
     */
    fun showCachedAd(ad: BaseAdBean) {
        AdCallbackHub.loadAndBind(this, ad) // its SDK events now come to this task
        onAdReady(ad)
    }
    
    /**
     * Pops the head candidate. An empty list is only printed as a stack trace; no result callback
     * fires.
     */
    fun loadFromNetwork() {
        try {
            val adBean = adLoadModel.adBeanList.removeFirst()
            logger { "loadAd: 无有效缓存, add:${Gson().toJson(adBean)}" }
            startLoad(adBean)
        } catch (e: NoSuchElementException) {
            e.printStackTrace()
        }
    }

    /**
     * 加载失败
     */
    @Subscribe
    fun onMessageEvent(showErr: EventError) {
        // When the same adId was tried more than once, lastOrNull picks the latest attempt.
        logger { "onMessageEvent: $showErr" }
        // Every registered controller receives every EventError; only this task's own ready ad
        // (in adList, handed to the screen) matches, and another task's error is left alone.
        val adBean = adList.lastOrNull { it.adId == showErr.adId } ?: return
        onLoadError(adBean, showErr.errorCode, showErr.errorMsg)
    }

    /**
     * 取消加载广告
     */
    @Subscribe
    fun onCancelShow(cancelShow: EventCancel) {
        // Turning show off makes a later onAdReady treat the task as cache-only, meaning it
        // reports through onResultsReceived and unregisters. onAdLoaded then stamps
        // _loadedTimestamp, and a terminal failure reports through onResultsReceived instead of
        // onTaskResults.
        logger { "onCancelShow: $cancelShow" }
        if (adLoadModel.taskRefId == cancelShow.taskRefId) {
            // 取消展示任务的状态
            adLoadModel.show = false
        }
    }

    /**
     * 广告被点击
     */
    fun onAdClick(adBean: BaseAdBean) {
        logger { "onClick, bean: ${adBean.hashCode()}" }
        // A click is only forwarded; it changes no state and leaves the subscription in place.
        adResultListener.onAdClick(adBean)
    }

    /**
     * 广告被关闭
     */
    fun onAdClosed(adBean: BaseAdBean) {
        // A close notifies both the result listener and the UI callback, but leaves adList and the
        // subscription untouched.
        adBean._state = AdState.CLOSED
        adResultListener.onAdClosed(adBean)
        adHelperCallBack.onAdClosed(adBean)
    }

    /**
     * 广告请求失败
     */
    fun onAdFailed(adBean: BaseAdBean, code: Int, msg: String?) {
        // The failed bean is appended first, so the final result lists it, and then the task falls
        // over to the next candidate.
        adBean._state = AdState.FAILED
        adList.add(adBean)
        onLoadError(adBean, code, msg)
    }

    /**
     * 广告请求成功
     */
    fun onAdLoaded(adBean: BaseAdBean) {
        // The timestamp is set before onAdReady, so a cache-only bean carries its load time. If
        // isReady() is still false here, only a successful onAdRendered reaches onAdReady again.
        adBean._state = AdState.LOADED
        if (!adLoadModel.show) {
            // 缓存广告
            adBean._loadedTimestamp = System.currentTimeMillis()
        }
        // onAdReady may already unregister here, but binding and the onAdLoaded callback still run
        // afterwards.
        onAdReady(adBean)
        // 通知广告已加载
        AdCallbackHub.loadAndBind(this, adBean)
        adResultListener.onAdLoaded(adBean)
    }

    /**
     * 广告渲染成功或失败
     */
    fun onAdRendered(adBean: BaseAdBean, success: Boolean, contentView: View?, code: Int, msg: String?) {
        // A successful render counts as readiness, and a failed render is handled like a failed
        // load.
        if (success) {
            adBean._state = AdState.RENDERED
            onAdReady(adBean)
        } else {
            adBean._state = AdState.FAILED
            // recorded like a failed load, so the final result lists it
            adList.add(adBean)
            onLoadError(adBean, code, msg)
        }
    }

    /**
     * 广告显示成功
     */
    fun onAdShown(adBean: BaseAdBean) {
        // This is the final success. Example: if A failed and B is shown, onTaskResults receives
        // [A, B] with true, so earlier failures appear in the list.
        adBean._state = AdState.SHOWN
        adBean._success = true
        logger { "onShow: bean.hash: ${adBean.hashCode()}" }
        // 回调展示结果
        adResultListener.onTaskResults(adLoadModel.taskRefId, adList, true)
        // 移除事件订阅
        EventBus.getDefault().unregister(this)
    }

    /**
     * These helpers wrap Handler construction, so the lazy value in load creates a Handler only
     * when a retry reads it.
     */
    companion object {
        private fun createHandler(): Handler {
            return Handler()
        }

        private fun getHandler(f: Lazy<Handler>): Handler = f.value
    }
}
