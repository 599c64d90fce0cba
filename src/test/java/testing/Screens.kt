package testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test-side helpers for driving the app on Robolectric's main looper. */
object Screens {
    /** Runs the main looper (and lets io-thread requests answer) until [done] holds, at most 10 s. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "condition not reached" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The texts a person sees: visible TextViews of the activity and of its shown dialogs. */
    fun visibleTexts(activity: FragmentActivity): List<String> {
        val roots = mutableListOf<View>(activity.window.decorView)
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .mapNotNullTo(roots) { it.dialog?.window?.decorView }
        return roots.flatMap { texts(it) }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
