/*
 * Checks each input dialog the same way: a bad value shows a toast and the dialog stays open, a
 * good value is passed to the ResultCallback and the dialog closes, and cancel reports "cancel".
 * The host is a plain AppCompatActivity built per test instance, and all results go into one list
 * through the shared callback. faceInputConfirm also covers the prefilled phone number, the extra
 * button and the automatic confirm driven by CountdownTask ticks.
 */
package com.ps.rc.ui.dialog

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.reward.UserManager
import callback.ResultCallback
import com.ps.rc.R
import com.ps.rc.bean.UserInfoBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InputDialogsTest {
    class Host : AppCompatActivity()

    private val results = mutableListOf<String>()
    private val callback = object : ResultCallback {
        override fun onResult(result: String) { results += result }
    }
    /**
     * Built when the test instance is created; JUnit makes a new instance for each test, so each
     * test gets its own activity.
     */
    private val host = Robolectric.buildActivity(Host::class.java).setup().get()

    /**
     * idle() runs only the tasks that are due now, so dismissals and toasts posted by a click are
     * done before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun show(dialog: DialogFragment): View {
        dialog.show(host.supportFragmentManager, null)
        idle()
        return dialog.requireView()
    }

    private fun click(view: View, id: Int) {
        view.findViewById<View>(id).performClick()
        idle()
    }

    private fun confirm(view: View, text: String) {
        view.findViewById<EditText>(R.id.et_input).setText(text)
        click(view, R.id.tv_confirm)
    }

    /** Refuses [bad] with [refusal] and stays open, hands [good] on and closes; another one reports "cancel". */
    private fun check(make: () -> DialogFragment, bad: String, refusal: String, good: String) {
        val dialog = make()
        val view = show(dialog)
        confirm(view, bad)
        assertEquals(refusal, ShadowToast.getTextOfLatestToast())
        // The callback has not been called and the dialog is still added, so the refusal did not
        // close it.
        assertTrue(results.isEmpty() && dialog.isAdded)
        confirm(view, good)
        assertEquals(listOf(good), results)
        assertFalse(dialog.isAdded)
        // A second dialog from make() tests cancel; the first one is already gone.
        click(show(make()), R.id.tv_cancel)
        assertEquals(listOf(good, "cancel"), results)
    }

    @Test fun account() = check({ AccountInputDialog().apply { resultCallback = callback } }, "", "请输入账户", "alice")
    /**
     * "12345" is refused as a phone number while the 11-digit "13800138000" is accepted.
     */
    @Test fun phone() = check({ PhoneInputDialog().setResultCallback(callback) }, "12345", "请输入手机号", "13800138000")
    @Test fun pwd() = check({ PwdInputDialog().setResultCallback(callback) }, "", "请输入密码", "secret")
    /**
     * This test expects "a.com" to be refused while "abc.com" is accepted.
     */
    @Test fun url() = check({ UrlInputDialog().setResultCallback(callback) }, "a.com", "请输入网页地址", "abc.com")

    @Test
    fun faceInputConfirm() {
        // The user's phone "13800138000" should appear in the input field when the dialog opens.
        UserManager.setUser(UserInfoBean("u", "1", "t", "13800138000", 0, 0, null, null, 1))
        var extra = false
        val make = {
            FaceInputConfirmDialog().setTitleText("验证").setConfirmText("确定").setResultCallback(callback)
                .setExtraButtonText("更多").setExtraClickListener { extra = true }
        }
        val dialog = make()
        val view = show(dialog)
        assertEquals("13800138000", view.findViewById<EditText>(R.id.et_input).text.toString())
        click(view, R.id.tv_extraButton)
        assertTrue(extra)
        confirm(view, "123")
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        // A valid number other than the prefilled one is passed on as typed.
        confirm(view, "13900139000")
        assertEquals(listOf("13900139000"), results)
        assertFalse(dialog.isAdded)

        val timed = make()
        val confirmView = show(timed).findViewById<TextView>(R.id.tv_confirm)
        // The task is driven by hand, one tick at a time, instead of waiting on real time.
        val countdown = timed.CountdownTask()
        // After nine ticks the button reads 确定(1), so the tenth tick closes the dialog on its own.
        repeat(9) { countdown.tick() }
        assertEquals("确定(1)", confirmView.text.toString())
        assertTrue(timed.isAdded)
        countdown.tick()
        idle()
        assertFalse(timed.isAdded)
        countdown.tick() // one already posted when the dialog went: no view, nothing to do
    }
}
