/*
 * Holds the application context, the SupportActivity in front and a shared thread pool. init must
 * run first: it stores the context and registers the companion for activity lifecycle callbacks.
 * From then on, creation and resumption set the front activity, and destruction clears it. Until
 * init runs, every getter returns null or false.
 */
package util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The application context, the activity in front and a worker pool; RCApplication registers it. */
class AppContextHolder {
    companion object : Application.ActivityLifecycleCallbacks {
        private var context: Context? = null
        private var activity: SupportActivity? = null
        /**
         * This is a cached pool, so it creates threads as tasks need them and reuses idle ones.
         */
        private val executor: Executor = Executors.newCachedThreadPool()

        /** Java's AppContextHolder.Companion.getInstance(), Kotlin's AppContextHolder.instance. */
        val instance: Companion get() = this

        @JvmStatic
        fun init(application: Application) {
            context = application
            application.registerActivityLifecycleCallbacks(this)
        }

        @JvmStatic fun getAppContext(): Context? = context
        @JvmStatic fun getContext(): Context? = context
        @JvmStatic fun currentActivity(): SupportActivity? = activity
        @JvmStatic fun getExecutor(): Executor = executor
        fun getTopFragment(): SupportFragment? = activity?.topFragment

        @JvmStatic
        fun isFullScreenMode(): Boolean {
            // With no front activity, the answer is false.
            val window = activity?.window ?: return false
            // This is a bitwise test of one window flag; Kotlin evaluates the infix and before !=.
            return window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0
        }

        override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) = track(a)
        override fun onActivityStarted(a: Activity) {}
        override fun onActivityResumed(a: Activity) = track(a)
        override fun onActivityPaused(a: Activity) {}
        override fun onActivityStopped(a: Activity) {}
        override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
        /**
         * The activity is cleared only if it is the tracked one. For example, after A and then B
         * are resumed, destroying A leaves B as current.
         */
        override fun onActivityDestroyed(a: Activity) {
            if (activity === a) activity = null
        }

        /**
         * Activities that aren't SupportActivity are ignored, so the last SupportActivity stays
         * current.
         */
        private fun track(a: Activity) {
            if (a is SupportActivity) activity = a
        }
    }
}
