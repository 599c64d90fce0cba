/*
 * Builds ad beans from a request list, tracks each ad's display state through the shared
 * UIAdCache, and places or removes ad views inside a full-size container layered over the
 * activity's content view. createAdLoaderController turns each request into a bean and wires a
 * callback: the controller's show requests go to internalShowAd and its remove requests go to
 * removeAd. internalShowAd moves a cached WAITING entry to SHOWING and then, on the main thread,
 * hands the bean to showAdByType. showAdByType either calls the SDK object's own show method or
 * inserts the ad view into the controller's container or a tagged group. Views are found again by
 * tag: the outer container is tagged "CONTAINER", kind groups are tagged by ad kind, and each ad
 * view is tagged with its taskRefId, which hideAdView and the remove methods depend on.
 */
package com.ps.ad.ad

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.children
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.ps.ad.beans.BaseAdBean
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
import com.ps.ad.views.wedget.DrawPointView
import com.ps.ad.views.wedget.MockConstraintLayout
import com.ps.ad.views.wedget.MockRelativeLayout
import org.greenrobot.eventbus.EventBus
import sdk.ads.core.loader.AdBeanFactory
import sdk.ads.core.loader.UIAdCache
import sdk.ads.core.loader.callback.AdExpandStatusCallBack
import sdk.ads.core.loader.callback.AdHelperCallback
import sdk.ads.core.util.AdSettings
import sdk.ads.core.util.AdUtils
import java.util.LinkedList
import kotlin.math.ceil

/**
 * Keeps no per-ad state of its own; the state of each ad lives in UIAdCache entries keyed by
 * taskRefId, and views are located through their tags.
 */
@Suppress("unused")
internal class ADHelper {

    /**
     * Invoked at the start of hideAdView and of every remove method, before any view is touched;
     * when null, nothing is notified.
     */
    var dismissCallback: (() -> Unit)? = null

    /**
     * Created on first use and bound to the main looper, so the view work posted by internalShowAd
     * and removeAd runs on the main thread whatever thread called them.
     */
    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Detaches the view from any previous parent, because a view can have only one parent, then
     * adds it to layout centred horizontally and pinned to the top or bottom. The width is
     * AdUtils.dpToPx of widthPercentOfScreen rounded up. The height is that width times
     * heightPercentOfWidth, rounded up. For example, a width of 300 with heightPercentOfWidth 0.25
     * gives a height of 75.
     */
    @Suppress("SameParameterValue")
    private fun addViewToLayout(
        layout: RelativeLayout, widthPercentOfScreen: Float?,
        heightPercentOfWidth: Float?, alignTopMarginPercent: Float?,
        alignBottomMarginPercent: Float?, view: View
    ) {
        // Any exception from these layout steps is posted as error 99900008 instead of being
        // thrown, so the caller carries on after a failed placement.
        try {
            // Set to VISIBLE before adding, because the remove methods set an emptied group to
            // GONE and getOrCreateTagGroup hands the same group out again.
            layout.visibility = View.VISIBLE
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }
            val width = if (widthPercentOfScreen != null) {
                ceil(AdUtils.dpToPx(layout.context, widthPercentOfScreen, true)).toInt()
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // A height ratio applies only when a width was given, since there is then a fixed
            // width to scale; without a width both sides wrap content.
            val height = if (widthPercentOfScreen != null) {
                if (heightPercentOfWidth != null) {
                    ceil(width * heightPercentOfWidth).toInt()
                } else {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // The top margin takes precedence: when alignTopMarginPercent is set, the view is
            // pinned to the top and alignBottomMarginPercent is ignored. For example, a screen
            // height of 2000 with 0.1 gives a top margin of 200.
            val params = RelativeLayout.LayoutParams(width, height).apply {
                if (alignTopMarginPercent != null) {
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    topMargin =
                        ceil(AdUtils.getScreenHeight(layout.context, true) * alignTopMarginPercent)
                            .toInt()
                } else {
                    // With no top percent the view always sits at the bottom, with a margin only
                    // when a bottom percent is given.
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    if (alignBottomMarginPercent != null) {
                        // Taken from the screen height like the top margin, as a new group is not
                        // laid out yet.
                        bottomMargin =
                            ceil(AdUtils.getScreenHeight(layout.context, true) * alignBottomMarginPercent).toInt()
                    }
                }
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            layout.addView(view, params)
        } catch (e: Exception) {
            // A message longer than 500 characters is cut to indices 0 through 499, which keeps
            // exactly 500 characters; a null message stays null.
            val message = e.message.let {
                if (it?.length ?: 0 > 500) {
                    it?.slice(IntRange(0, 499))
                } else {
                    it
                }
            }
            // The event has no ad id, because this method sees only the view and not the bean.
            EventBus.getDefault().post(EventError(null, 99900008, message))
        }
    }

    /**
     * Returns the group carrying this tag inside the ad container after clearing its children, so
     * a reused group holds only the ad about to be added. If no such group exists, a full-size
     * MockRelativeLayout is created, given the tag and attached to the container.
     */
    private fun getOrCreateTagGroup(activity: Activity, tag: String): ViewGroup {
        val container = getAdContainer(activity)
        return container.findViewWithTag<ViewGroup>(tag)?.also {
            it.removeAllViews()
        } ?: MockRelativeLayout(activity).apply {
            this.tag = tag
            this.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            container.addView(this)
        }
    }

    /**
     * Finds or creates the full-size MockConstraintLayout tagged "CONTAINER" directly under the
     * activity's content view. It also makes sure the content view holds a DrawPointView tagged
     * "DRAWPOINT". All ad groups created by getOrCreateTagGroup live inside the returned
     * container.
     */
    private fun getAdContainer(activity: Activity): ViewGroup {
        val container = activity.findViewById<View>(android.R.id.content) as ViewGroup
        val adViewContainer: ViewGroup
        container.findViewWithTag<ViewGroup>("CONTAINER").also {
            if (it == null) {
                adViewContainer = MockConstraintLayout(activity).apply {
                    tag = "CONTAINER"
                    layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    container.addView(this)
                }
                // For a new container, a DRAWPOINT view is added to the content view right after
                // it, and it stays GONE unless AdSettings.drawPointConfig is enabled.
                DrawPointView(activity).apply {
                    tag = "DRAWPOINT"
                    layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    container.addView(this)
                    // Visibility is decided once, at creation, and a later change to
                    // drawPointConfig is not applied here.
                    if (!AdSettings.drawPointConfig.isEnabled()) {
                        visibility = View.GONE
                    }
                }
            } else {
                adViewContainer = it
            }
        }

        // Checked on every call, so a DRAWPOINT view is added even when CONTAINER already existed
        // without one. For a container created just above, this finds the view added there and
        // adds nothing.
        if (container.findViewWithTag<View>("DRAWPOINT") == null) {
            DrawPointView(activity).apply {
                tag = "DRAWPOINT"
                layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                container.addView(this)
                if (!AdSettings.drawPointConfig.isEnabled()) {
                    visibility = View.GONE
                }
            }
        }
        return adViewContainer
    }

    /**
     * Returns the cached entry for taskRefId, or null when none is cached.
     */
    fun getUIAdBean(taskRefId: String): UIAdBean? =
        UIAdCache.instance.findUIAdBean(taskRefId)

    /**
     * Acts on the cached UIAdBean for the bean's taskRefId according to its state, and shows only
     * a WAITING entry. CANCEL and CLOSED entries are reported with 99900009 and dropped from the
     * cache. SHOWN and SHOWING entries are reported with 99900007. A missing entry is reported
     * with 99900009.
     */
    fun internalShowAd(activity: Activity, bean: BaseAdBean, controller: AdLoaderController) {
        val taskRefId: String? = bean.taskRefId
        // A null or empty taskRefId can match neither a cache entry nor a view tag, so the call
        // ends with error 99900005.
        if (taskRefId == null || taskRefId.isEmpty()) {
            EventBus.getDefault().post(
                EventError(bean.adId, 99900005, "要显示ad的taskRefid为null")
            )
            return
        }

        val uiAdBean = UIAdCache.instance.findUIAdBean(taskRefId)?.also {
            when (it.adState) {
                UIAdState.WAITING -> {
                    // The state changes at once on the calling thread, before the posted work
                    // runs, so a second call in between sees SHOWING and is rejected with
                    // 99900007.
                    it.adState = UIAdState.SHOWING
                    mainHandler.post {
                        try {
                            // The tag must be set before showing, because hideAdView and the
                            // remove methods find views by their taskRefId tag.
                            bean.adView?.tag = taskRefId
                            it.adBean = bean
                            // Any exception while showing is posted as 99900008, and the entry
                            // then stays SHOWING.
                            showAdByType(activity, it.adBean!!, controller)
                        } catch (ex: Exception) {
                            EventBus.getDefault().post(
                                EventError(
                                    bean.adId,
                                    99900008,
                                    AdUtils.getErrorMessage(ex)
                                )
                            )
                        }

                    }
                }
                UIAdState.CANCEL -> {
                    EventBus.getDefault().post(
                        EventError(bean.adId, 99900009, "已经取消显示")
                    )
                    UIAdCache.instance.removeUIAdBean(taskRefId)
                }
                UIAdState.SHOWN -> {
                    EventBus.getDefault().post(
                        EventError(bean.adId, 99900007, "此广告已经显示")
                    )
                }
                UIAdState.SHOWING -> {
                    EventBus.getDefault().post(
                        EventError(bean.adId, 99900007, "此广告正在显示")
                    )
                }
                UIAdState.CLOSED -> {
                    EventBus.getDefault().post(
                        EventError(bean.adId, 99900009, "已经取消显示")
                    )
                    UIAdCache.instance.removeUIAdBean(taskRefId)
                }
                else -> Unit
            }

        } ?: kotlin.run {
            EventBus.getDefault().post(
                EventError(bean.adId, 99900009, "已经取消显示")
            )
        }
    }

    /**
     * Converts each request into a bean through AdBeanFactory according to its type code, keeping
     * list order. Types 5 and 6 both produce a native bean. An empty list throws EmptyAdException,
     * and a request with a null type throws at the !! check. A request with no adCodeId gets its
     * adId copied into adCodeId, which changes the request object itself.
     */
    fun createAdLoaderController(
        activity: Activity,
        adList: H5AdRequestList, adExpandStatusCallBack: AdExpandStatusCallBack
    ): AdLoaderController {
        val adBeans = LinkedList<BaseAdBean>()
        if (adList.isEmpty()) throw EmptyAdException("广告列表不能为空")
        adList.forEach { bean ->
            if (TextUtils.isEmpty(bean.adCodeId)) bean.adCodeId = bean.adId
            // Types above 6 are not supported and are skipped
            when (bean.type!!) {
                0 -> adBeans.add(AdBeanFactory.createBanner(bean, true))
                5 -> adBeans.add(AdBeanFactory.createNative(bean, true))
                4 -> adBeans.add(AdBeanFactory.createFullScreen(bean, true))
                2 -> adBeans.add(AdBeanFactory.createReward(bean, true))
                1 -> adBeans.add(AdBeanFactory.createDialog(bean, true))
                3 -> adBeans.add(AdBeanFactory.createSplash(bean, true))
                6 -> adBeans.add(AdBeanFactory.createNative(bean, true))
                else -> Unit
            }
        }
        // The controller is declared before the callback and assigned after it, because each one
        // needs the other. onShow must not run before the constructor returns, or controller!!
        // throws.
        var controller: AdLoaderController? = null
        val callback = object : AdHelperCallback {
            override fun onShow(adBean: BaseAdBean) {
                internalShowAd(activity, adBean, controller!!)
            }

            override fun onRemove(adBean: BaseAdBean) {
                removeAd(activity, adBean)
            }

        }
        // The whole controller uses the first request's taskRefid; if that value is null, the !!
        // throws.
        val model = AdLoadModel(adBeans, adList[0].taskRefid!!, true)
        controller = AdLoaderController(activity, model, adExpandStatusCallBack, callback)
        return controller
    }

    /**
     * Only banner (0), splash (3) and native (5) beans have their views removed; every other type,
     * 6 included, only loses its cache entry. The entry is removed at once on the calling thread,
     * while the view removal runs later on the main thread, where the remove method drops the
     * entry again.
     */
    private fun removeAd(activity: Activity, bean: BaseAdBean) {
        mainHandler.post {
            when (bean.type) {
                0 -> removeBannerAd(activity, bean.adView, bean.taskRefId)
                3 -> removeSplashAd(activity, bean.adView, bean.taskRefId)
                5 -> removeNativeAd(activity, bean.adView, bean.taskRefId)
                else -> Unit
            }
        }
        UIAdCache.instance.removeUIAdBean(bean.taskRefId)
    }

    /**
     * Finds the view tagged taskRefId anywhere inside the ad container, removes it from its parent
     * and its entry from the cache, and returns that parent. It returns null when the id is empty
     * or no view carries that tag. A view placed into controller.container is found only if that
     * container lies inside the ad container.
     */
    fun hideAdView(activity: Activity, taskRefId: String?): View? {
        if (TextUtils.isEmpty(taskRefId)) return null
        // Runs even when no view with this tag is found.
        invokeDismissCallback()
        val container = getAdContainer(activity)
        var parent: ViewGroup? = null
        container.findViewWithTag<View>(taskRefId).also { adView ->

            if (adView != null) {
                // A WAITING or CANCEL entry becomes CANCEL and any other becomes CLOSED. Because
                // the entry leaves the cache right after, only code already holding this UIAdBean
                // object sees the new state.
                UIAdCache.instance.findUIAdBean(taskRefId)?.also { bean ->
                    if (bean.adState == UIAdState.WAITING || bean.adState == UIAdState.CANCEL) {
                        bean.adState = UIAdState.CANCEL
                    } else {
                        bean.adState = UIAdState.CLOSED
                    }
                }

                parent = adView.parent as ViewGroup
                parent?.removeView(adView)
                UIAdCache.instance.removeUIAdBean(taskRefId)
                // An emptied parent is hidden only when its tag is one of the four listed; any
                // other parent stays as it is.
                parent?.also { p ->
                    if (p.childCount == 0) {
                        when (p.tag) {
                            "SPLASH", "BANNER", "DRAWPOINT", "NATIVE" -> {
                                p.visibility = View.GONE
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
        return parent
    }


    /**
     * Removes a banner from the BANNER group by view identity when adView is given, otherwise by
     * its taskRefId tag. When both are null, it clears the whole group. Only direct children of
     * the group are searched. It returns true when a view was removed, false when nothing matched
     * or there is no BANNER group.
     */
    fun removeBannerAd(activity: Activity, adView: View?, taskRefId: String?): Boolean {
        invokeDismissCallback()
        // The cache entry is dropped first and in every branch, whether or not a view is found.
        UIAdCache.instance.removeUIAdBean(taskRefId)
        if (adView != null) {
            val container = getAdContainer(activity)
            val group = container.findViewWithTag<RelativeLayout>("BANNER")
            if (group != null) {
                val child = group.children.firstOrNull {
                    it == adView
                }
                return if (child != null) {
                    group.removeView(child)
                    if (group.childCount == 0) {
                        group.visibility = View.GONE
                    }
                    true
                } else {
                    false
                }
            }
        } else {
            // With neither a view nor an id there is nothing to match, so every banner is cleared
            // and true is returned, even if no BANNER group exists.
            if (taskRefId == null) {
                val container = getAdContainer(activity)
                val group = container.findViewWithTag<ViewGroup>("BANNER")
                group?.removeAllViews()
                group?.visibility = View.GONE
                return true
            } else {
                val container = getAdContainer(activity)
                val group = container.findViewWithTag<RelativeLayout>("BANNER")
                if (group != null) {
                    val child = group.children.firstOrNull {
                        it?.tag == taskRefId
                    }
                    return if (child != null) {
                        group.removeView(child)
                        if (group.childCount == 0) {
                            group.visibility = View.GONE
                        }
                        true
                    } else {
                        false
                    }
                }
            }
        }
        return false
    }

    /**
     * Follows the same matching, hiding and return rules as removeBannerAd, applied to the NATIVE
     * group.
     */
    fun removeNativeAd(activity: Activity, adView: View?, taskRefId: String?): Boolean {
        invokeDismissCallback()
        UIAdCache.instance.removeUIAdBean(taskRefId)
        if (adView != null) {
            val container = getAdContainer(activity)
            val group = container.findViewWithTag<ViewGroup>("NATIVE")
            if (group != null) {
                val child = group.children.firstOrNull {
                    it == adView
                }
                return if (child != null) {
                    group.removeView(child)
                    if (group.childCount == 0) {
                        group.visibility = View.GONE
                    }
                    true
                } else {
                    false
                }
            }

        } else {
            if (taskRefId == null) {
                val container = getAdContainer(activity)
                val group = container.findViewWithTag<RelativeLayout>("NATIVE")
                group?.removeAllViews()
                group?.visibility = View.GONE
                return true
            } else {
                val container = getAdContainer(activity)
                val group = container.findViewWithTag<ViewGroup>("NATIVE")
                if (group != null) {
                    val child = group.children.firstOrNull {
                        it.tag == taskRefId
                    }
                    if (child != null) {
                        group.removeView(child)
                        if (group.childCount == 0) {
                            group.visibility = View.GONE
                        }
                        return true
                    } else {
                        return false
                    }
                }
            }
        }
        return false
    }

    /**
     * Uses the same matching as the other remove methods, applied to the SPLASH group, and returns
     * nothing.
     */
    fun removeSplashAd(activity: Activity, adView: View?, taskRefId: String?) {
        invokeDismissCallback()
        UIAdCache.instance.removeUIAdBean(taskRefId)
        if (adView != null) {
            val container = getAdContainer(activity)
            val group = container.findViewWithTag<ViewGroup>("SPLASH")
            if (group != null) {
                val child = group.children.firstOrNull {
                    it == adView
                }
                if (child != null) {
                    group.removeView(child)
                    if (group.childCount == 0) {
                        group.visibility = View.GONE
                    }
                }
            }
        } else {
            if (taskRefId == null) {
                val container = getAdContainer(activity)
                val group = container.findViewWithTag<ViewGroup>("SPLASH")
                group?.removeAllViews()
                group?.visibility = View.GONE
            } else {
                val container = getAdContainer(activity)
                val group = container.findViewWithTag<ViewGroup>("SPLASH")
                // Tracks whether a child tagged taskRefId was found, because a miss leads to
                // clearing the whole group below.
                var hasRemove = false
                if (group != null) {
                    val child = group.children.find {
                        it.tag == taskRefId
                    }
                    if (child != null) {
                        group.removeView(child)
                        hasRemove = true
                        if (group.childCount == 0) {
                            group.visibility = View.GONE
                        }
                    }
                }
                // When the id matches no child, the whole SPLASH group is emptied and hidden, so
                // the group is left empty after any call that passes an id.
                if (!hasRemove) {
                    group?.removeAllViews()
                    group?.visibility = View.GONE
                }
            }
        }
    }

    private fun invokeDismissCallback() {
        dismissCallback?.invoke()
    }

    /**
     * Dispatches on the concrete bean class. Splash, banner and native views go into
     * controller.container when it is set, and otherwise into the SPLASH, BANNER or NATIVE group,
     * which getOrCreateTagGroup empties first. Reward, full-screen and dialog ads are shown by
     * their SDK object against the activity. A null SDK object or view is skipped by the ?. calls,
     * while the !! uses throw, and internalShowAd reports that as 99900008.
     */
    private fun showAdByType(
        activity: Activity,
        adBean: BaseAdBean,
        controller: AdLoaderController
    ) {
        when (adBean) {
            is GDTSplash -> {
                // The splash object renders itself into the given group. The group is made visible
                // first, because an earlier removal may have left it GONE.
                if (controller.container != null) {
                    adBean.splashAd?.showAd(controller.container)
                } else {
                    val group = getOrCreateTagGroup(activity, "SPLASH")
                    group.visibility = View.VISIBLE
                    adBean.splashAd?.showAd(group)
                }
            }

            is GDTReward -> {
                adBean.expressRewardAd?.also {
                    it.showAD(activity)
                }
            }

            is GDTNative -> {
                // Only a width ratio is passed, so the height wraps the content. The view is given
                // a white background before it is placed.
                adBean.expressAdData?.also { ad ->
                    ad.adView?.also { adView ->
                        adView.tag = adBean.taskRefId
                        adView.setBackgroundColor(Color.WHITE)
                        if (controller.container != null) {
                            addViewToLayout(
                                controller.container!!,
                                adBean.widthPercentOfScreen,
                                null,
                                adBean.alignTopMarginPercent,
                                adBean.alignBottomMarginPercent,
                                adView
                            )
                        } else {
                            addViewToLayout(
                                getOrCreateTagGroup(activity, "NATIVE") as RelativeLayout,
                                adBean.widthPercentOfScreen,
                                null,
                                adBean.alignTopMarginPercent,
                                adBean.alignBottomMarginPercent,
                                adView
                            )
                        }
                    }
                }
            }

            is GDTDialog -> {
                // Checked in order: full screen, then mask, then popup. A null isFullScreen or
                // hasMask counts as false, so a dialog with neither flag set opens as a popup
                // window.
                if (adBean.isFullScreen == true) {
                    adBean.dialogAd?.also {
                        it.showFullScreenAD(activity)
                    }
                } else if (adBean.hasMask == true) {
                    adBean.dialogAd?.also {
                        it.show()
                    }
                } else {
                    adBean.dialogAd?.also {
                        it.showAsPopupWindow()
                    }
                }
            }

            is GDTBanner -> {
                adBean.adView?.also { adView ->
                    adView.tag = adBean.taskRefId
                    // The only branch that passes both a width and a height ratio, so this banner
                    // gets a fixed size. For example, a width of 400 with 0.15 gives a height of
                    // 60.
                    if (controller.container != null) {
                        addViewToLayout(
                            controller.container!!,
                            adBean.widthPercentOfScreen,
                            adBean.heightPercentOfWidth,
                            adBean.alignTopMarginPercent,
                            adBean.requireAlignBottomMarginPercent(),
                            adView
                        )
                    } else {
                        addViewToLayout(
                            getOrCreateTagGroup(activity, "BANNER") as RelativeLayout,
                            adBean.widthPercentOfScreen,
                            adBean.heightPercentOfWidth,
                            adBean.alignTopMarginPercent,
                            adBean.requireAlignBottomMarginPercent(),
                            adView
                        )
                    }
                }
            }

            is CSJAdSplash -> {
                // Added directly with MATCH_PARENT params rather than through addViewToLayout, so
                // it fills the container with no centring or margins. It is detached from any old
                // parent first, and a null splashView throws at the !!.
                adBean.splashAd?.splashView!!.also { ad ->
                    ad.tag = adBean.taskRefId
                    if (controller.container != null) {
                        if (adBean.splashAd?.splashView?.parent != null) {
                            (adBean.splashAd?.splashView?.parent as ViewGroup).removeView(adBean.splashAd?.splashView)
                        }
                        controller.container!!.addView(
                            adBean.splashAd?.splashView,
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        )
                    } else {
                        val group = getOrCreateTagGroup(activity, "SPLASH")
                        group.visibility = View.VISIBLE
                        if (adBean.splashAd?.splashView?.parent != null) {
                            (adBean.splashAd?.splashView?.parent as ViewGroup).removeView(adBean.splashAd?.splashView)
                        }
                        group.addView(adBean.splashAd?.splashView)
                    }

                }
            }

            is CSJAdReward -> {
                adBean._rewardAd?.showRewardVideoAd(activity)
            }

            is CSJAdDrawNative -> {
                // No width or height ratio is passed, so the draw view wraps its content and is
                // placed only by its top or bottom margin.
                adBean._drawNativeAd!!.expressAdView.also { adView ->
                    adView.tag = adBean.taskRefId
                    if (controller.container != null) {
                        addViewToLayout(
                            controller.container!!,
                            null,
                            null,
                            adBean.alignTopMarginPercent,
                            adBean.requireAlignBottomMarginPercent(),
                            adBean._drawNativeAd!!.expressAdView
                        )
                    } else {
                        addViewToLayout(
                            getOrCreateTagGroup(activity, "NATIVE") as RelativeLayout,
                            null,
                            null,
                            adBean.alignTopMarginPercent,
                            adBean.alignBottomMarginPercent,
                            adBean._drawNativeAd!!.expressAdView
                        )
                    }
                }
            }

            is CSJAdNative -> {
                // Like CSJAdDrawNative, no size ratios are passed, so the view wraps its content.
                adBean.adView?.also { adView ->
                    adView.tag = adBean.taskRefId
                    if (controller.container != null) {
                        addViewToLayout(
                            controller.container!!,
                            null,
                            null,
                            adBean.alignTopMarginPercent,
                            adBean.requireAlignBottomMarginPercent(),
                            adView
                        )
                    } else {
                        addViewToLayout(
                            getOrCreateTagGroup(activity, "NATIVE") as RelativeLayout,
                            null,
                            null,
                            adBean.alignTopMarginPercent,
                            adBean.requireAlignBottomMarginPercent(),
                            adView
                        )
                    }
                }
            }

            is CSJAdFullScreen -> {
                // Shown with TTAdConstant.RitScenes.CUSTOMIZE_SCENES and a null third argument.
                adBean.fullScreenAd?.showFullScreenVideoAd(
                    activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, null
                )
            }

            is CSJAdDialog -> {
                adBean.dialogAd?.also {
                    it.showInteractionExpressAd(activity)
                }
            }

            is CSJAdBanner -> {
                // Unlike GDTBanner, no width or height ratio is passed, so this banner keeps its
                // own size.
                adBean.bannerAd?.expressAdView?.also { adView ->
                    adView.tag = adBean.taskRefId
                    if (controller.container != null) {
                        addViewToLayout(
                            controller.container!!,
                            null,
                            null,
                            adBean.alignTopMarginPercent,
                            adBean.requireAlignBottomMarginPercent(),
                            adView
                        )
                    } else {
                        addViewToLayout(
                            getOrCreateTagGroup(activity, "BANNER") as RelativeLayout,
                            null,
                            null,
                            adBean.alignTopMarginPercent,
                            adBean.requireAlignBottomMarginPercent(),
                            adView
                        )
                    }
                }
            }
            else -> Unit
        }
    }
}
