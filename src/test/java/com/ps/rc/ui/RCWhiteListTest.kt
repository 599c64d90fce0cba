/*
 * Tests RCWhiteListFragment on a host. It covers adding numbers through RCWhiteDialog, refusing a
 * malformed one, and deleting after a FaceConfirmDialog. It also checks that the top inset stays
 * the same on a rebuilt view and that each signed-in phone keeps its own list. Lists are read from
 * the fragment's whiteList, so entries carry over to a newly opened screen for the same user.
 */
package com.ps.rc.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.reward.UserManager
import com.ps.base.dialog.FaceConfirmDialog
import com.ps.rc.R
import com.ps.rc.bean.UserInfoBean
import com.ps.rc.ui.dialog.RCWhiteDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RCWhiteListTest : ScreenTest() {
    /**
     * Users differ here only by phone, and each phone keeps its own list.
     */
    private fun user(phone: String) = UserManager.setUser(UserInfoBean("u", "1", "t", phone, 0, 0, null, null, 1))

    private fun openList(): RCWhiteListFragment {
        open().root.start(RCWhiteListFragment())
        idle()
        return top as RCWhiteListFragment
    }

    private fun add(screen: RCWhiteListFragment, phone: String): RCWhiteDialog {
        // tv_right in the title bar opens the dialog, which is then found by its tag
        // rCWhiteDialog.
        screen.rootView!!.findViewById<View>(com.ps.base.R.id.tv_right).performClick()
        idle()
        val dialog = host.supportFragmentManager.findFragmentByTag("rCWhiteDialog") as RCWhiteDialog
        dialog.requireView().findViewById<EditText>(R.id.et_phone).setText(phone)
        dialog.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        idle()
        return dialog
    }

    private fun phones(screen: RCWhiteListFragment) = screen.whiteList.map { it.phone }

    @Test
    fun addRefusesBadPhoneDeletesAfterConfirmAndKeepsPerUser() {
        user("13800000101")
        var screen = openList()
        // A five-digit number is refused: the dialog stays added and nothing is saved.
        val refused = add(screen, "12345")
        assertEquals("请输入正确的手机号", toast())
        assertTrue(refused.isAdded && screen.whiteList.isEmpty())
        // A refused dialog stays open, so it is cancelled by hand before the next add.
        refused.requireView().findViewById<View>(R.id.tv_cancel).performClick()
        add(screen, "13900000001")
        add(screen, "13900000002")
        assertEquals(listOf("13900000001", "13900000002"), phones(screen))
        // Rows keep the order of adding, so the first child shows the first number.
        val row = screen.binding.recyclerView.getChildAt(0)
        assertEquals("13900000001", row.findViewById<TextView>(R.id.tv_white_phone).text.toString())

        row.findViewById<View>(R.id.tv_operate).performClick()
        idle()
        val confirm = host.supportFragmentManager.fragments.filterIsInstance<FaceConfirmDialog>().single()
        confirm.requireView().findViewById<View>(com.ps.base.R.id.tv_confirm).performClick()
        idle()
        assertEquals(listOf("13900000002"), phones(screen))

        // its view made again (detach, attach): the status bar inset is not added twice
        fun inset() = (screen.rootView!!.findViewById<View>(com.ps.base.R.id.a) ?: screen.rootView!!).paddingTop
        // Padding is read from the view with id a when it exists, otherwise from the root view.
        val inset = inset()
        assertTrue(inset > 0)
        host.supportFragmentManager.beginTransaction().detach(screen).commitNow()
        host.supportFragmentManager.beginTransaction().attach(screen).commitNow()
        assertEquals(inset, inset())

        // A fresh screen for the same user reads the saved list, which now holds only the second
        // number.
        screen = openList()
        assertEquals(listOf("13900000002"), phones(screen))
        // After switching to another phone, a new screen shows an empty list.
        user("13800000102")
        assertEquals(emptyList<String>(), phones(openList()))
    }
}
