/*
 * Brings MainActivity up to a resumed MainFragment with the agreement already stored and no
 * splash, then watches the update check that Main starts. The server's latest version is set
 * before launch. A newer version should show an AlertDialog whose message is the server's note.
 * The same version should show no dialog. A check against a bad URL should reach the failure
 * listener that XUpdate holds.
 */
package com.ps.rc.ui

import androidx.appcompat.app.AlertDialog
import app.network.ApiService
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.entity.UpdateError
import dialog.UpdateDialogBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import storage.PreferenceStore
import testing.Screens.waitFor
import testing.TestServer

/** Main's update check against api/checkUpdate, set up by Welcome's update-library settings. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    private fun launchToMain(): MainActivity {
        MainFragment.viewInitialized = false // one process per test run: its static flag starts cleared
        TestServer.api.setShowAd(false)
        PreferenceStore.getInstance().putBoolean("agreement", true)
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { a.supportFragmentManager.findFragmentByTag(MainFragment::class.java.name)?.isResumed == true }
        return a
    }

    /**
     * The newest dialog Robolectric saw, or null when it is not an AlertDialog or when no dialog
     * has been shown.
     */
    private fun updateDialog() = ShadowDialog.getLatestDialog() as? AlertDialog

    @Test
    fun newerVersionOnTheServerShowsTheUpdateDialog() {
        // Version code 2 is newer than the installed build, so Main's check should offer the
        // update; the note becomes the dialog message.
        TestServer.api.setLatestVersion(2, "1.7.0", "修复了已知问题", "http://127.0.0.1/rc.apk")
        launchToMain()
        waitFor { updateDialog()?.isShowing == true }
        assertEquals("修复了已知问题", updateDialog()!!.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun sameVersionShowsNothingAndAFailedCheckGoesToTheFailureListener() {
        // Version code 1 matches the installed build, so the check made on launch should show no
        // dialog.
        TestServer.api.setLatestVersion(1, "1.6.5", "", "")
        val a = launchToMain()
        var failure: UpdateError? = null
        XUpdate.get().setOnUpdateFailureListener { failure = it }
        // A second check against a path the server does not serve, used only to reach the failure
        // listener set up just above.
        UpdateDialogBuilder.create(a).url(ApiService.config.baseUrl() + "api/none").show()
        waitFor { failure != null }
        assertNull(updateDialog())
    }
}
