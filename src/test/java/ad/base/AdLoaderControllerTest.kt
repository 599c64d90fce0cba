/*
 * Tests AdLoaderController, the task AdDisplayManager builds from a request list. It covers which
 * platform controller each candidate gets and how an error moves a task to its next candidate. It
 * also covers how a stored ad is handed from AdCache to a later task. Tasks listen on the default
 * EventBus, so tests that build one directly unregister it at the end, keeping it from hearing
 * events posted by later tests.
 */
package ad.base

import ad.csj.controller.CsjBannerController
import ad.csj.controller.CsjDialogController
import ad.csj.controller.CsjDrawNativeController
import ad.csj.controller.CsjFullScreenController
import ad.csj.controller.CsjNativeController
import ad.csj.controller.CsjRewardController
import ad.csj.controller.CsjSplashController
import ad.gdt.loader.GdtBannerAd
import ad.gdt.loader.GdtInterstitialAd
import ad.gdt.loader.GdtNativeAd
import ad.gdt.loader.GdtRewardAd
import ad.gdt.loader.GdtSplashLoader
import ad.listener.AdHelperCallback
import android.view.ViewGroup
import com.ps.ad.beans.BaseAdBean
import com.ps.ad.beans.H5AdRequestList
import com.ps.ad.beans.csj.CSJAdNative
import com.ps.ad.beans.event.EventError
import com.ps.ad.localmodels.AdLoadModel
import com.qq.e.comm.managers.GDTAdSdk
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import java.util.LinkedList

class AdLoaderControllerTest : AdTestBase() {
    /** A screen that never shows: a show task stays waiting for its show. */
    private val noScreen = object : AdHelperCallback {
        override fun showAd(adBean: BaseAdBean) {}
        override fun onAdClosed(adBean: BaseAdBean) {}
    }

    /**
     * Loads the requests through a new manager and returns the listener once the main looper is
     * idle.
     */
    private fun show(requests: H5AdRequestList) = RecordingListener().also {
        AdDisplayManager().createAdController(activity, requests, it).load()
        idle()
    }

    @Test
    fun platformAndTypePickTheController() {
        // Seven pangle types (0 to 6) and then five tencent types are added in that order, and
        // picked maps the beans in that same order. The expected list therefore pairs by position:
        // the eighth entry, tencent type 0, gives GdtBannerAd.
        val requests = H5AdRequestList()
        (0..6).forEach { requests += request("pick", it, "pangle") }
        listOf(0, 2, 3, 4, 5).forEach { requests += request("pick", it, "tencent") }
        val controller = AdDisplayManager().createAdController(activity, requests, RecordingListener())
        val picked = controller.adLoadModel.adBeanList.map { controller.createAdController(it)::class }
        assertEquals(listOf(CsjBannerController::class, CsjFullScreenController::class, CsjRewardController::class,
            CsjSplashController::class, CsjDialogController::class, CsjNativeController::class, CsjDrawNativeController::class,
            GdtBannerAd::class, GdtRewardAd::class, GdtSplashLoader::class, GdtInterstitialAd::class, GdtNativeAd::class), picked)
        // Tencent has no controller for type 1, so picking one throws IllegalArgumentException
        // rather than returning a default.
        assertThrows(IllegalArgumentException::class.java) {
            controller.createAdController(BaseAdBean().apply { platform = "tencent"; type = 1 })
        }
        // Unregisters the controller from the default EventBus so it hears nothing posted by later
        // tests.
        EventBus.getDefault().unregister(controller)
    }

    @Test
    fun otherTypesLoadAndShowOnBothPlatforms() {
        // Each pair loads as its own one-candidate task, and the listener must hear only the
        // single successful result, with no end or close.
        for ((type, platform) in listOf(2 to "pangle", 4 to "tencent", 5 to "tencent")) {
            assertEquals(listOf("result true"), show(request("other-$platform-$type", type, platform)).events)
        }
    }

    @Test
    fun aSkippedDialogVideoClosesOnce() {
        // The dialog video is the last view added to the content, and its child at index 1 is the
        // skip control. One click must yield exactly one closed event.
        val listener = show(request("dialog-skip", 4, "pangle"))
        (content.getChildAt(content.childCount - 1) as ViewGroup).getChildAt(1).performClick() // 跳过
        assertEquals(listOf("result true", "closed"), listener.events)
    }

    @Test
    fun onlyItsOwnAdsErrorMovesATaskOn() {
        // Both candidates belong to task waiting but carry their own ids, own-1 and own-2, which
        // is what an error is matched against.
        fun native(id: String) = CSJAdNative().apply { adId = id; adCodeId = id; platform = "pangle"; type = 5; taskRefId = "waiting" }
        val (first, second) = native("own-1") to native("own-2")
        // With noScreen the first candidate loads but is never shown, so the task stays on it
        // until an error concerns that candidate.
        val task = AdLoaderController(activity, AdLoadModel(LinkedList(listOf(first, second)), "waiting", true), RecordingListener(), noScreen)
        task.load()
        idle()
        assertEquals(listOf(first), task.adList)
        // An error for an id outside this task is ignored, so adList stays at one entry.
        EventBus.getDefault().post(EventError("another-task", 99900009, "已经取消显示"))
        idle()
        assertEquals(listOf(first), task.adList)
        // An error carrying own-1's id moves the task on, so adList becomes [first, second].
        EventBus.getDefault().post(EventError("own-1", 99900009, "已经取消显示"))
        idle()
        assertEquals(listOf(first, second), task.adList)
        EventBus.getDefault().unregister(task)
    }

    @Test
    fun aFailedCandidateHandsOverToTheNext() {
        // With the GDT flag on, the tencent candidate fails and the pangle candidate added after
        // it is tried next.
        GDTAdSdk.noAd = true
        val listener = show(request("retry-gdt", 0, "tencent").apply { addAll(request("retry-csj", 0, "pangle")) })
        assertEquals(listOf("result true"), listener.events)
        // results holds every tried candidate in order with its _success flag: tencent false, then
        // pangle true.
        val tried = listener.results!!.map { it as BaseAdBean }
        assertEquals(listOf("tencent" to false, "pangle" to true), tried.map { it.platform to it._success })
    }

    @Test
    fun aPreloadedAdIsShownByTheNextTaskOnce() {
        val bean = CSJAdNative().apply { adId = "cache"; adCodeId = "cache"; platform = "pangle"; type = 5; taskRefId = "preload" }
        val preload = RecordingListener()
        // With false as the third argument, the task reports cached true through onResultsReceived
        // instead of a task result, and AdCache then holds this same bean instance under its id.
        AdLoaderController(activity, AdLoadModel(LinkedList(listOf(bean)), "preload", false), preload, noScreen).load()
        idle()
        assertEquals(listOf("cached true"), preload.events)
        assertSame(bean, AdCache.instance.getAd(bean.id))

        // The new request's ids are all cache, matching the stored bean. The task returns that
        // very bean, AdCache no longer holds it, and the preload listener hears nothing more.
        val listener = show(request("cache", 5, "pangle"))
        assertEquals(listOf("result true"), listener.events)
        assertEquals(listOf(bean), listener.results)
        assertNull(AdCache.instance.getAd(bean.id))
        assertEquals(listOf("cached true"), preload.events)
    }
}
