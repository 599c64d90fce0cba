/*
 * Base for the screen tests. Host is a BaseActivity whose container takes a root SupportFragment,
 * which the companion stores before the activity is built. Each test starts with no user and opens
 * a host. It then either idles the main looper for a fixed time or waits on a condition, because
 * requests answer on that looper. signIn calls the test server directly over HTTP to get a real
 * user and token.
 */
package com.ps.rc.ui

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import app.reward.UserManager
import com.google.gson.Gson
import com.ps.base.basic.BaseActivity
import com.ps.rc.R
import com.ps.rc.bean.UserInfoBean
import me.yokeyword.fragmentation.SupportFragment
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.TestServer
import java.time.Duration

/** A host activity for a screen (MainActivity's container), the API stand-in, and waiting for answers. */
abstract class ScreenTest {
    class Host : BaseActivity() {
        lateinit var root: SupportFragment
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that views built during creation use it.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.d1 })
            // Takes the root the companion stored, or a blank SupportFragment when none was given.
            root = nextRoot ?: SupportFragment()
            loadRootFragment(R.id.d1, root)
        }
    }

    lateinit var host: Host
    val top: SupportFragment get() = host.topFragment

    @Before
    fun resetUser() {
        TestServer.api
        UserManager.setUser(null)
    }

    fun open(root: SupportFragment = SupportFragment()): Host {
        host = host(root)
        idle()
        return host
    }

    /**
     * Moves the clock forward 700 ms by default and runs every task due in that span, so short
     * delays such as the login screen's 600 ms have passed.
     */
    fun idle(ms: Long = 700) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper until [done] holds (requests answer there from Schedulers.io()). */
    fun waitFor(done: () -> Boolean) = testing.Screens.waitFor(done)

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Logs [phone] in through the server (SMS code) and makes it the app's user. */
    fun signIn(phone: String): UserInfoBean {
        // The SMS code the server recorded for the phone is read back and sent with the login, so
        // no real message is needed.
        post("api/sendSms", """{"phone":"$phone"}""")
        val body = post("api/login", """{"phone":"$phone","smsCode":"${TestServer.api.lastSmsCode(phone)}"}""")
        return Gson().fromJson(body, UserInfoBean::class.java).also { UserManager.setUser(it) }
    }

    /**
     * Runs the call on the test thread, waits for the answer, and returns the body as text.
     */
    private fun post(path: String, json: String): String = OkHttpClient().newCall(
        Request.Builder().url(TestServer.api.baseUrl() + path)
            .post(RequestBody.create(MediaType.parse("application/json"), json)).build()
    ).execute().body()!!.string()

    companion object {
        // Hands the root from host to Host.onCreate, because Robolectric builds the activity
        // itself; it is set just before each build.
        private var nextRoot: SupportFragment? = null

        /** A started host whose first screen is [root]. */
        fun host(root: SupportFragment = SupportFragment()): Host {
            nextRoot = root
            return Robolectric.buildActivity(Host::class.java).setup().get()
        }
    }
}
