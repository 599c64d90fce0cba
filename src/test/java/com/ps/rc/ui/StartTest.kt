/*
 * Drives MainActivity under Robolectric from launch to a resumed MainFragment, with the server
 * switches and stored preferences set up first for each path. TestServer.api sets whether the
 * startup answer asks for a splash ad and whether the params request fails. PreferenceStore seeds
 * the "agreement" flag and a saved "user" JSON before launch() builds the activity. Each test then
 * polls with waitFor until the agreement dialog, the splash container or MainFragment appears, and
 * checks what UserManager and the preferences hold afterwards. setUp and tearDown reset the static
 * state that would otherwise carry over from one test to the next.
 */
package com.ps.rc.ui

import android.view.View
import android.view.ViewGroup
import app.reward.UserManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.ps.rc.R
import com.ps.rc.ui.dialog.AgreementDialog
import com.ps.rc.ui.dialog.AgreementWebFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.PreferenceStore
import testing.Screens.waitFor
import testing.TestServer

/** The start: MainActivity -> Welcome -> first-run agreement -> startup requests -> (splash) -> Main. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * A getter rather than a stored value, so each use reads TestServer.api again.
     */
    private val api get() = TestServer.api

    @Before
    fun setUp() {
        // Splash off and params succeeding is the baseline; only showAdShowsTheSplashThenMain and
        // failedParamsRequestOrNoAdStillReachesMain change these.
        api.setShowAd(false)
        api.setParamsFailing(false)
        // Clears any user that an earlier test restored or fetched, so restore assertions start
        // from nothing.
        UserManager.setUser(null)
        MainFragment.viewInitialized = false // one process per test run: its static flag starts cleared
    }

    @After
    fun tearDown() {
        // TTAdSdk.noAd is static and is only set by failedParamsRequestOrNoAdStillReachesMain; it
        // is reset here so later tests get ads again.
        TTAdSdk.noAd = false
    }

    /**
     * setup() takes the activity through create, start and resume, so the start flow has already
     * begun when this returns.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private fun prefs() = PreferenceStore.getInstance()
    /**
     * Returns null until MainFragment has been added under its class-name tag, which is why tests
     * use it to prove Main has not opened yet.
     */
    private fun main(a: MainActivity) = a.supportFragmentManager.findFragmentByTag(MainFragment::class.java.name) as MainFragment?
    private fun agreement(a: MainActivity) = a.supportFragmentManager.findFragmentByTag("agreementDialog") as AgreementDialog?
    private fun splash(a: MainActivity) = a.findViewById<View>(android.R.id.content).findViewWithTag<ViewGroup>("SPLASH")

    /**
     * Stores the user JSON with userId "x" and vipLevel as the string "2"; extra is added just
     * before the closing brace, so it must start with a comma.
     */
    private fun savedUser(phone: String, extra: String = "") = prefs().putString(
        "user", """{"userName":"u","userId":"x","token":"t","phone":"$phone","coin":0,"vipLevel":"2","id":0$extra}"""
    )

    @Test
    fun firstRunShowsAgreementThenMainWithThreeTabs() {
        val a = launch()
        // Without a stored "agreement" flag, the dialog comes before Main.
        waitFor { agreement(a)?.dialog?.isShowing == true }
        assertNull(main(a))
        // Confirming stores agreement=true and lets the start go on to Main.
        agreement(a)!!.dialog!!.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { main(a)?.isResumed == true }
        assertTrue(prefs().getBoolean("agreement", false))
        val tabs = main(a)!!.binding.tabGroup
        // Counts only the RadioButton children, so any other views in the tab group do not affect
        // the expected 3.
        assertEquals(3, (0 until tabs.childCount).count { tabs.getChildAt(it) is android.widget.RadioButton })
        waitFor { main(a)!!.fragments[0]?.isVisible == true }
        // The first tab is shown and the other two fragments are created but hidden.
        assertTrue(main(a)!!.fragments[1]!!.isHidden && main(a)!!.fragments[2]!!.isHidden)
    }

    @Test
    fun agreementPageOpensAndBackReturnsToTheDialog() {
        val a = launch()
        waitFor { agreement(a)?.dialog?.isShowing == true }
        agreement(a)!!.dialog!!.findViewById<View>(R.id.tv_privacy_policy).performClick()
        waitFor { a.topFragment is AgreementWebFragment }
        val web = (a.topFragment as AgreementWebFragment).binding.webView
        waitFor { shadowOf(web).lastLoadedUrl != null }
        assertEquals(UserManager.getPrivacyUrl(), shadowOf(web).lastLoadedUrl)
        // Back pops the web page and leaves the dialog up; the agreement is still not stored.
        a.onBackPressed()
        waitFor { agreement(a)?.dialog?.isShowing == true }
        assertTrue(main(a) == null && !prefs().getBoolean("agreement", false))
    }

    @Test
    fun laterRunRestoresTheSavedUserAndGoesStraightToMain() {
        prefs().putBoolean("agreement", true)
        savedUser("13800138000")
        val a = launch()
        waitFor { main(a)?.isResumed == true }
        assertNull(agreement(a))
        assertNull(splash(a))
        // The stored userId "x" is replaced by the phone without its first two characters:
        // "13800138000" gives "800138000".
        assertEquals("800138000", UserManager.getUser()!!.userId)
        // The string "2" in the stored JSON comes back as the number 2.
        assertEquals(2, UserManager.getUser()!!.vipLevel)
    }

    @Test
    fun savedUserWithoutAnIdGetsItsRoomIdFromTheServer() {
        prefs().putBoolean("agreement", true)
        savedUser("guest-room")
        val a = launch()
        waitFor { main(a)?.isResumed == true }
        val id = UserManager.getUser()!!.userId
        // The server's id replaces the saved one both in memory and in the stored "user"
        // preference.
        assertTrue(id != "0" && prefs().getString("user")!!.contains("\"userId\":\"$id\""))
    }

    @Test
    fun aFailedRoomIdRequestStillReachesMain() {
        prefs().putBoolean("agreement", true)
        savedUser("") // no phone: the server refuses the id query
        val a = launch()
        waitFor { main(a)?.isResumed == true }
        assertEquals("0", UserManager.getUser()!!.userId)
    }

    @Test
    fun savedUserWithAConnectPasswordButNoInviteCodeIsDropped() {
        prefs().putBoolean("agreement", true)
        // The extra JSON adds "userConnectPwd" with no invite code, which the start flow treats as
        // a reason to drop the saved user.
        savedUser("guest-pwd", ""","userConnectPwd":"p"""")
        val a = launch()
        waitFor { main(a)?.isResumed == true }
        assertNull(UserManager.getUser())
    }

    @Test
    fun showAdShowsTheSplashThenMain() {
        api.setShowAd(true)
        prefs().putBoolean("agreement", true)
        val a = launch()
        // A missing splash counts as zero children; the wait ends once the splash has views in it,
        // and Main must not exist yet.
        waitFor { splash(a)?.childCount ?: 0 > 0 }
        assertNull(main(a))
        waitFor { main(a)?.isResumed == true }
    }

    @Test
    fun failedParamsRequestOrNoAdStillReachesMain() {
        // Both the failed params request and the missing ad must still lead on to Main.
        api.setParamsFailing(true)
        TTAdSdk.noAd = true
        prefs().putBoolean("agreement", true)
        val a = launch()
        waitFor { main(a)?.isResumed == true }
    }
}
