package ad.base

import ad.listener.AdHelperCallback
import ad.listener.DefaultAdListener
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ps.ad.beans.BaseAdBean
import com.ps.ad.beans.H5AdRequestBean
import com.ps.ad.beans.H5AdRequestList
import com.ps.ad.beans.UIAdBean
import com.ps.ad.beans.csj.CSJAdBanner
import com.ps.ad.beans.csj.CSJAdDialog
import com.ps.ad.beans.csj.CSJAdDrawNative
import com.ps.ad.beans.csj.CSJAdFullScreen
import com.ps.ad.beans.csj.CSJAdNative
import com.ps.ad.beans.csj.CSJAdReward
import com.ps.ad.beans.csj.CSJAdSplash
import com.ps.ad.beans.event.EventError
import com.ps.ad.beans.gdt.GDTBanner
import com.ps.ad.beans.gdt.GDTDialog
import com.ps.ad.beans.gdt.GDTNative
import com.ps.ad.beans.gdt.GDTReward
import com.ps.ad.beans.gdt.GDTSplash
import com.ps.ad.exceptions.EmptyAdException
import com.ps.ad.localmodels.AdLoadModel
import org.greenrobot.eventbus.EventBus
import java.util.LinkedList

/**
 * Shows what an AdLoaderController loads. Splash, banner and native views go into groups tagged
 * "SPLASH", "BANNER" and "NATIVE" over the activity's content view (each view tagged with its
 * taskRefId); reward, full-screen and dialog ads are shown by their SDK. The screen state of each task
 * is its UIAdBean in AdManager.
 */
class AdDisplayManager {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** One task over the requests, tried in order, under the first request's taskRefid; call load(). */
    fun createAdController(activity: Activity, adList: H5AdRequestList, listener: DefaultAdListener): AdLoaderController {
        if (adList.isEmpty()) throw EmptyAdException("广告列表不能为空")
        val taskRefId = adList[0].taskRefid!!
        val beans = LinkedList(adList.map { createBean(it, taskRefId) })
        return AdLoaderController(activity, AdLoadModel(beans, taskRefId, true), listener, object : AdHelperCallback {
            override fun showAd(adBean: BaseAdBean) = showAd(activity, adBean)
            override fun onAdClosed(adBean: BaseAdBean) = removeAd(activity, adBean)
        })
    }

    fun getUiAd(taskRefId: String): UIAdBean? = AdManager.instance.tasks[taskRefId]

    /** Takes the view tagged taskRefId off the screen and ends its task; returns the group it was in. */
    fun hideAdByTag(activity: Activity, taskRefId: String?): View? {
        if (TextUtils.isEmpty(taskRefId)) return null
        val adView = content(activity).findViewWithTag<View>(taskRefId) ?: return null
        AdManager.instance.removeTask(taskRefId)
        val group = adView.parent as ViewGroup
        group.removeView(adView)
        return group
    }

    /** Ends the task and takes its splash view (all of the splash group when adView is null) away. */
    fun removeSplashAd(activity: Activity, adView: View?, taskRefId: String?) {
        AdManager.instance.removeTask(taskRefId)
        val group = content(activity).findViewWithTag<ViewGroup>("SPLASH") ?: return
        if (adView != null) group.removeView(adView) else group.removeAllViews()
        if (group.childCount == 0) group.visibility = View.GONE
    }

    private fun createBean(request: H5AdRequestBean, taskRefId: String): BaseAdBean = when (request.platform) {
        "tencent" -> when (request.type) {
            0 -> GDTBanner(); 2 -> GDTReward(); 3 -> GDTSplash(); 4 -> GDTDialog(); 5 -> GDTNative()
            else -> BaseAdBean()
        }
        "pangle" -> when (request.type) {
            0 -> CSJAdBanner(); 1 -> CSJAdFullScreen(); 2 -> CSJAdReward(); 3 -> CSJAdSplash()
            4 -> CSJAdDialog(); 5 -> CSJAdNative(); 6 -> CSJAdDrawNative()
            else -> BaseAdBean()
        }
        // an unknown platform or type fails in AdLoaderController.createAdController (99900004)
        else -> BaseAdBean()
    }.apply {
        adId = request.adId
        adCodeId = if (TextUtils.isEmpty(request.adCodeId)) request.adId else request.adCodeId!!
        refid = request.refid
        this.taskRefId = taskRefId
        type = request.type ?: -1
        platform = request.platform ?: ""
    }

    /** Only a task still waiting shows; otherwise, or when showing fails, the loader moves on (EventError). */
    private fun showAd(activity: Activity, bean: BaseAdBean) {
        val uiAd = AdManager.instance.tasks[bean.taskRefId]
        if (uiAd?.adState != UIAdState.WAITING) {
            EventBus.getDefault().post(EventError(bean.adId, 99900009, "已经取消显示"))
            return
        }
        uiAd.adState = UIAdState.SHOWING
        uiAd.adBean = bean
        mainHandler.post {
            try {
                when (bean) {
                    is GDTSplash -> bean.splashAd!!.showAd(group(activity, "SPLASH"))
                    is GDTReward -> bean.expressRewardAd?.showAD(activity) ?: bean.rewardAd!!.showAD()
                    is GDTDialog -> if (bean.isFullScreen) bean.dialogAd!!.showFullScreenAD(activity) else bean.dialogAd!!.show()
                    is CSJAdReward -> bean._rewardAd!!.showRewardVideoAd(activity)
                    is CSJAdFullScreen -> bean.fullScreenAd!!.showFullScreenVideoAd(activity)
                    is CSJAdDialog -> bean.dialogAd!!.showFullScreenVideoAd(activity)
                    else -> {
                        val view = bean.adView!!
                        view.tag = bean.taskRefId
                        (view.parent as? ViewGroup)?.removeView(view)
                        group(activity, if (bean.type == 3) "SPLASH" else if (bean.type == 0) "BANNER" else "NATIVE").addView(view)
                    }
                }
            } catch (e: Exception) {
                uiAd.adState = UIAdState.WAITING
                EventBus.getDefault().post(EventError(bean.adId, 99900008, e.message))
            }
        }
    }

    private fun removeAd(activity: Activity, bean: BaseAdBean) {
        if (bean.type == 3) return removeSplashAd(activity, bean.adView, bean.taskRefId)
        AdManager.instance.removeTask(bean.taskRefId)
        bean.adView?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }

    private fun content(activity: Activity) = activity.findViewById<ViewGroup>(android.R.id.content)

    /** The tagged group, on top: the splash fills the screen, banners and native ads sit at the bottom. */
    private fun group(activity: Activity, tag: String): ViewGroup {
        val content = content(activity)
        val group = content.findViewWithTag<ViewGroup>(tag) ?: FrameLayout(activity).also {
            it.tag = tag
            content.addView(it, FrameLayout.LayoutParams(-1, if (tag == "SPLASH") -1 else -2, Gravity.BOTTOM))
        }
        group.visibility = View.VISIBLE
        group.bringToFront()
        return group
    }
}
