import android.os.Looper
import androidx.fragment.app.DialogFragment
import com.ps.rc.R
import com.ps.rc.ui.MainActivity
import com.ps.rc.ui.MainFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Screens
import testing.TestServer
import java.time.Duration

/**
 * The app's start on Robolectric as its host (README: mvn -q test -Dtest=AppLaunch): the API
 * stand-in server on a loopback port, MainActivity launched, and what each screen it reaches shows.
 * On a first run it answers the agreement dialog with its confirm button.
 */
@RunWith(RobolectricTestRunner::class)
class AppLaunch {
    @Test
    fun launch() {
        println("API stand-in server: " + TestServer.api.baseUrl())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        show("Welcome (on a first run, with the agreement dialog)", activity)
        val agreement = activity.supportFragmentManager.findFragmentByTag("agreementDialog") as DialogFragment?
        agreement?.dialog?.findViewById<android.view.View>(R.id.tv_confirm)?.performClick()
        Screens.waitFor { activity.supportFragmentManager.findFragmentByTag(MainFragment::class.java.name)?.isResumed == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        show("Main", activity)
        TestServer.api.stop()
    }

    private fun show(screen: String, activity: MainActivity) {
        println("== $screen")
        Screens.visibleTexts(activity).forEach { println("  $it") }
    }
}
