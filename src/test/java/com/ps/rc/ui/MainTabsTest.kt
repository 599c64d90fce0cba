/*
 * Starts MainActivity with the agreement accepted and waits until MainFragment's first tab is
 * visible, then taps tab buttons and follows the screens that open. A user saved in
 * PreferenceStore before start is restored. With no saved user, the Share tab opens LoginFragment
 * while the previous tab stays checked. Sign-in goes through the test server's SMS code, and a
 * saved user with a rejected token ends on a login screen over Main with the user cleared.
 */
package com.ps.rc.ui

import app.reward.UserManager
import com.google.gson.Gson
import com.ps.rc.bean.UserInfoBean
import com.ps.rc.R
import com.ps.rc.ui.login.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import storage.PreferenceStore
import testing.TestServer

/** Main's three tabs from the start, the Share tab's sign-in rule and the 401 way back to Main. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest : ScreenTest() {
    private lateinit var activity: MainActivity

    private fun startMain(): MainFragment {
        // The flag is static, so it is reset before each start to keep a value from an earlier
        // test out of the new run.
        MainFragment.viewInitialized = false
        // Set before the activity is built so the start path sees the agreement as already
        // accepted.
        PreferenceStore.getInstance().putBoolean("agreement", true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var main: MainFragment? = null
        // Looks MainFragment up by its class-name tag on every pass until its first child fragment
        // is visible.
        waitFor {
            main = activity.supportFragmentManager.findFragmentByTag(MainFragment::class.java.name) as MainFragment?
            main?.fragments?.get(0)?.isVisible == true
        }
        return main!!
    }

    /** Signed in on an earlier run: Welcome restores the saved user. */
    private fun saveUser(user: UserInfoBean) = PreferenceStore.getInstance().put("user", Gson().toJson(user))

    private fun tap(main: MainFragment, id: Int) = main.binding.root.findViewById<android.view.View>(id).performClick()

    @Test
    fun shareTabWithoutAUserKeepsThePreviousTabAndOpensLoginThenMineShowsTheUser() {
        val main = startMain()
        tap(main, R.id.thirdTabButton)
        val mine = main.fragments[2] as MineFragment
        // With no user, Mine shows 未登录 in P2.
        waitFor { mine.binding.P2.text.toString() == "未登录" }
        tap(main, R.id.secondTabButton)
        waitFor { activity.topFragment is LoginFragment }
        // While login is open, the third tab is still checked and the Share fragment stays hidden.
        assertEquals(R.id.thirdTabButton, main.binding.tabGroup.checkedRadioButtonId)
        assertTrue(main.fragments[1]!!.isHidden)

        signInWithSms("13900000103")
        waitFor { mine.binding.P1.text.toString() == "13900000103" }
    }

    @Test
    fun signInFromShareBeforeMineWasOpenedThenMineShowsTheUser() {
        val main = startMain()
        tap(main, R.id.secondTabButton)
        waitFor { activity.topFragment is LoginFragment }
        signInWithSms("13900000104")
        tap(main, R.id.thirdTabButton)
        val mine = main.fragments[2] as MineFragment
        // Mine opened after sign-in reads the user from UserManager, so P2 must match the
        // signed-in name.
        waitFor { mine.binding.P2.text.toString() == UserManager.getUserInfo()!!.userName }
        assertEquals("余额：0", mine.binding.N1.text.toString())
    }

    /** Signs in on the open login screen with an SMS code, back to Main. */
    private fun signInWithSms(phone: String) {
        // idle's default of 700 ms covers the 600 ms delay, so loadData has run before the fields
        // are filled in.
        idle() // the login screen's loadData runs 600 ms after its view
        val login = (activity.topFragment as LoginFragment).binding
        login.phoneEditText.setText(phone)
        login.sendCodeButton.performClick()
        // The code request is answered off the main thread, so wait until the server has recorded
        // a code for this phone.
        waitFor { TestServer.api.lastSmsCode(phone) != null }
        login.codeEditText.setText(TestServer.api.lastSmsCode(phone))
        login.agreeCheckBox.isChecked = true
        login.phoneLoginButton.performClick()
        waitFor { activity.topFragment is MainFragment }
    }

    @Test
    fun tabsSwitchForASignedInUser() {
        saveUser(signIn("13900000101"))
        val main = startMain()
        tap(main, R.id.secondTabButton)
        waitFor { main.fragments[1]!!.isVisible && main.fragments[0]!!.isHidden }
        tap(main, R.id.thirdTabButton)
        waitFor { main.fragments[2]!!.isVisible && main.fragments[1]!!.isHidden }
    }

    @Test
    fun unauthorisedAnswerClearsTheUserAndOpensLoginOverMain() {
        // copy keeps every field of the signed-in user but swaps the token for one the server will
        // refuse.
        saveUser(signIn("13900000102").copy(token = "expired"))
        val main = startMain()
        tap(main, R.id.thirdTabButton)
        waitFor { activity.topFragment is LoginFragment }
        assertNull(UserManager.getUser())
        // Back from the login screen returns to Main instead of closing the activity.
        activity.onBackPressed()
        waitFor { activity.topFragment is MainFragment }
    }
}
