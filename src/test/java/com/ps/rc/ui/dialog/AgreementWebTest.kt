package com.ps.rc.ui.dialog

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.reward.UserManager
import callback.ResultCallback
import com.ps.rc.R
import com.ps.rc.ui.ScreenTest
import com.ps.rc.ui.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun showDialog(): View {
        val dialog = AgreementDialog().setResultCallback(object : ResultCallback {
            override fun onResult(result: String) { results += result }
        })
        dialog.show(host.supportFragmentManager, null)
        idle()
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
        shadowOf(web).pushEntryToHistory(UserManager.getUserAgreementUrl())
        shadowOf(web).pushEntryToHistory("http://127.0.0.1/next.html")
        host.onBackPressed() // web history first
        idle()
        assertEquals(UserManager.getUserAgreementUrl(), web.url)
        assertSame(web, page().binding.webView)
        host.onBackPressed()
        idle()
        assertSame(host.root, host.topFragment)
        assertEquals(emptyList<String>(), results)
    }

    @Test
    fun confirmAndDeclineAnswer() {
        showDialog().findViewById<View>(R.id.tv_confirm).performClick()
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
        assertSame(callback, page().webCallback)
        assertEquals(UserManager.getPrivacyUrl(), shadowOf(page().binding.webView).lastLoadedUrl)
        page().requireView().findViewById<View>(com.ps.base.R.id.g).performClick()
        idle()
        assertSame(host.root, host.topFragment)
    }
}
