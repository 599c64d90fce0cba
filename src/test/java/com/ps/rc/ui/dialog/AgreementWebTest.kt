/*
 * Tests the agreement dialog and the agreement web pages on ScreenTest's host activity. showDialog
 * adds a fresh AgreementDialog whose answers go into results, then returns its view. The tests
 * open pages from the dialog links or through WebFragment.open, and follow back navigation with
 * the shadow WebView history. The last test goes through an image file chooser up to the camera
 * result. idle() advances the main looper by one second so that posted work and fragment
 * transactions finish before each assertion.
 */
package com.ps.rc.ui.dialog

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.TextView
import app.reward.UserManager
import callback.ResultCallback
import com.ps.rc.R
import com.ps.rc.ui.ScreenTest
import com.ps.rc.ui.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import web.WebCallback
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AgreementWebTest {
    private lateinit var host: ScreenTest.Host
    private val results = mutableListOf<String>()

    @Before
    fun setUp() {
        host = ScreenTest.host()
    }

    /**
     * idleFor also runs tasks delayed by up to a second, not only the ones ready now.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun showDialog(): View {
        // Each result string the dialog reports is added to results in order, so tests can check
        // both the answers and their sequence.
        val dialog = AgreementDialog().setResultCallback(object : ResultCallback {
            override fun onResult(result: String) { results += result }
        })
        dialog.show(host.supportFragmentManager, null)
        idle()
        // requireView needs the dialog's view to exist, which is why the looper is idled before
        // it.
        return dialog.requireView()
    }

    private fun page(): AgreementWebFragment = host.topFragment as AgreementWebFragment

    @Test
    fun userAgreementOpensPageAndBackReturns() {
        showDialog().findViewById<View>(R.id.tv_user_agreement).performClick()
        idle()
        val web = page().binding.webView
        assertEquals(UserManager.getUserAgreementUrl(), shadowOf(web).lastLoadedUrl)
        assertEquals("用户协议", page().requireView().findViewById<TextView>(com.ps.base.R.id.q).text.toString())
        // Two history entries give the WebView a page to go back to, so the first back press stays
        // on the same fragment.
        shadowOf(web).pushEntryToHistory(UserManager.getUserAgreementUrl())
        shadowOf(web).pushEntryToHistory("http://127.0.0.1/next.html")
        host.onBackPressed() // web history first
        idle()
        assertEquals(UserManager.getUserAgreementUrl(), web.url)
        assertSame(web, page().binding.webView)
        host.onBackPressed()
        idle()
        // The second back has no web history left, so it pops the page back to the root.
        assertSame(host.root, host.topFragment)
        // Opening the page and closing it must not answer the dialog.
        assertEquals(emptyList<String>(), results)
    }

    @Test
    fun confirmAndDeclineAnswer() {
        showDialog().findViewById<View>(R.id.tv_confirm).performClick()
        // A second dialog is shown after the first answered, so the results cover confirm and then
        // decline, in that order.
        showDialog().findViewById<View>(R.id.cv_pop).performClick()
        assertEquals(listOf("ok", "pop"), results)
    }

    @Test
    fun webFragmentOpenStartsPageWithCallbackAndClosePops() {
        val callback = WebCallback()
        WebFragment.open(host.root, Bundle().apply {
            putString("key_web_title", "隐私政策")
            putString("keyWebUrl", UserManager.getPrivacyUrl())
        }, callback)
        idle()
        // The callback passed to open() reaches the page object unchanged.
        assertSame(callback, page().webCallback)
        assertEquals(UserManager.getPrivacyUrl(), shadowOf(page().binding.webView).lastLoadedUrl)
        page().requireView().findViewById<View>(com.ps.base.R.id.g).performClick()
        idle()
        assertSame(host.root, host.topFragment)
    }

    @Test
    fun photoTakenForAnImageInputReachesThePage() {
        WebFragment.open(host.root, Bundle().apply { putString("keyWebUrl", UserManager.getPrivacyUrl()) }, WebCallback())
        idle()
        // All permissions the chooser may ask for are granted first, so choosing the photo option
        // needs no permission prompt.
        shadowOf(host.application).grantPermissions(Manifest.permission.CAMERA, page().getMediaPermission(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val imageInput = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent()
        }
        var answer: Array<Uri>? = null
        val web = page().binding.webView
        web.webChromeClient!!.onShowFileChooser(web, { answer = it }, imageInput)
        // Depth-first search of the view tree for a TextView whose text is exactly the given text;
        // returns null when nothing matches.
        fun find(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }
        find(ShadowDialog.getLatestDialog().window!!.decorView, "拍照")!!.performClick()
        page().onActivityResult(100, Activity.RESULT_OK, Intent()) // the camera wrote the file and sent no Uri
        // With no Uri in the result, the chooser answers with the file it made for the camera,
        // which is a single Uri ending in camera.jpg.
        assertTrue(answer!!.single().toString().endsWith("camera.jpg"))
    }
}
