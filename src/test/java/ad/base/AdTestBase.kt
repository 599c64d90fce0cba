/*
 * Shared setup for the ad tests. Before each test it starts a fresh Robolectric activity and
 * initialises the ad layer through AdInitializer with both platform ids. After each test it clears
 * the noAd flags a test may have set on TTAdSdk and GDTAdSdk. Tests load through the helpers here,
 * call idle to run posted main-thread work, and read RecordingListener's events to see, in order,
 * what a screen would be told.
 */
package ad.base

import ad.callbacks.AdInitializer
import ad.listener.DefaultAdListener
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import callback.AdCallback
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.ps.ad.beans.BaseAdBean
import com.ps.ad.beans.H5AdRequestBean
import com.ps.ad.beans.H5AdRequestList
import com.ps.ad.configs.AdConfigBuilder
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.util.AdError
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An activity on screen, the ad SDK stand-ins initialised and answering ads (noAd off). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class AdTestBase {
    lateinit var activity: Activity
    /**
     * Read on each access, so it reflects the current test's activity; ad containers and views are
     * looked up under this content root.
     */
    val content: ViewGroup get() = activity.findViewById(android.R.id.content)

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val config = AdConfigBuilder.newBuilder().setPangleId("5230575").setGdtId("1200316085").build()
        AdInitializer.start(RuntimeEnvironment.getApplication(), config, object : AdCallback {
            override fun onLoad(success: Boolean) {}
        })
    }

    /**
     * Both flags are static and shared by every test, so one left on would make later loads find
     * no ad.
     */
    @After
    fun ads() {
        TTAdSdk.noAd = false
        GDTAdSdk.noAd = false
    }

    /**
     * Runs the main-looper tasks that are due now, without moving the clock forward.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** One candidate; id is also its code id and task id (tests keep them apart: AdCache stays). */
    fun request(id: String, type: Int, platform: String) = H5AdRequestList().apply { add(H5AdRequestBean(id, id, id, id, type, platform)) }
}

/** What a screen hears, through the overrides WelcomeFragment makes. */
class RecordingListener : DefaultAdListener() {
    /**
     * Each callback appends one short string, so a test compares the whole ordered list; a skipped
     * splash, for example, gives result true, end, closed.
     */
    val events = ArrayList<String>()
    /**
     * The list from the most recent onTaskResults, or null if none has arrived yet.
     */
    var results: List<Any?>? = null

    override fun onTaskResults(taskRefId: String, resultList: List<Any?>, b: Boolean) {
        results = resultList
        events += "result $b"
    }

    override fun onResultsReceived(resultList: List<*>, success: Boolean) { events += "cached $success" }
    override fun onAdClosed(adBean: BaseAdBean) { events += "closed" }
    override fun onSplashClicked(adBean: BaseAdBean) { events += "splashClicked" }
    /**
     * Keeps the base class's behaviour and return value, and only records the call.
     */
    override fun onAdTouchDown(adBean: BaseAdBean, view: View, adErrorRef: Int) = super.onAdTouchDown(adBean, view, adErrorRef).also { events += "touchDown" }
    override fun onAdTapped(adBean: BaseAdBean, view: View, adErrorRef: Int) { events += "tapped" }
    override fun onAdEnd(adBean: BaseAdBean) { events += "end" }
    override fun onAdDismissed(adBean: BaseAdBean) { events += "dismissed" }
    override fun onAdRejected(adBean: BaseAdBean, type: Int, appender: String?) { events += "rejected $type" }
    override fun onAdLoadError(adBean: BaseAdBean, error: AdError?) { events += "loadError" }
}
