/*
 * Drives AdDisplayManager end to end on a Robolectric activity. It checks the ordered callbacks a
 * RecordingListener collects and the views added under the content root. Each test builds a
 * one-candidate request, loads it and drains the main looper. It then acts on the views tagged
 * SPLASH or BANNER, or on the view tagged with the candidate's id.
 */
package ad.base

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTAdSdk
import org.junit.Assert.assertEquals
import org.junit.Test

/** The welcome screen's splash (穿山甲, type 3) through AdDisplayManager: every end reaches the screen once. */
class AdDisplayManagerTest : AdTestBase() {
    /**
     * Returns the listener only after the main looper has drained, so events already holds
     * everything the load delivered, whether at once or through posted work.
     */
    private fun loadSplash(id: String) = RecordingListener().also {
        AdDisplayManager().createAdController(activity, request(id, 3, "pangle"), it).load()
        idle()
    }

    @Test
    fun splashShowsInTheActivityAndSkipEndsIt() {
        val listener = loadSplash("splash-skip")
        // The splash content is the first child of the SPLASH container, and its child at index 1
        // is the skip control clicked below.
        val splash = content.findViewWithTag<ViewGroup>("SPLASH").getChildAt(0) as ViewGroup
        assertEquals(listOf("result true"), listener.events)
        splash.getChildAt(1).performClick() // 跳过
        assertEquals(listOf("result true", "end", "closed"), listener.events)
        assertEquals(View.GONE, content.findViewWithTag<View>("SPLASH").visibility)
    }

    @Test
    fun tappedSplashGoesToTheScreensTouchHook() {
        val listener = loadSplash("splash-tap")
        content.findViewWithTag<View>("splash-tap").performClick()
        assertEquals(listOf("result true", "touchDown"), listener.events)
    }

    @Test
    fun aShownPangleBannerComesOffByItsTask() {
        val banner = request("banner", 0, "pangle").onEach { it.adCodeId = "banner-code"; it.taskRefid = "banner-task" }
        AdDisplayManager().createAdController(activity, banner, RecordingListener()).load()
        idle()
        val group = content.findViewWithTag<ViewGroup>("BANNER")
        assertEquals(1, group.childCount)
        assertEquals("banner-task", group.getChildAt(0).tag) // shown once rendered (the render tags it with its code id)
        // hideAdByTag runs on a fresh manager, so the banner is found through the tag on the
        // activity's views, not through state kept by the manager that loaded it.
        assertEquals(group, AdDisplayManager().hideAdByTag(activity, "banner-task"))
        assertEquals(0, group.childCount)
    }

    @Test
    fun noSplashAdIsRejected() {
        // The flag is cleared again after every test by AdTestBase. With it on, the load reports
        // rejection 20001 and then a false result.
        TTAdSdk.noAd = true
        assertEquals(listOf("rejected 20001", "result false"), loadSplash("splash-none").events)
    }
}
