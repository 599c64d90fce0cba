/*
 * Tests the report form and the two admin lists that read from the test server. An empty report is
 * refused; a filled one is sent, closes, and appears in SuggestionListFragment with copyable
 * fields. A wrong admin password leaves the suggestion list without an adapter. The business list
 * shows a payment made now but not one from two days back. Rows are bound straight from each
 * adapter, so items the list has not laid out are checked as well.
 */
package com.ps.rc.ui

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.reward.UserManager
import com.ps.rc.R
import com.ps.rc.bean.UserInfoBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
class ReportListsTest : ScreenTest() {
    /** Every row of [list] as bound by its adapter. */
    private fun rows(list: RecyclerView): List<View> {
        // Creates one view holder of type 0 per position and binds it, so every item is read even
        // if the RecyclerView laid out only some of them.
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, i) }.itemView
        }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun reportRefusesEmptyThenSendsAndClosesAndListShowsAndCopies() {
        UserManager.setUser(UserInfoBean("u", "1", "t", "13800000201", 0, 0, null, null, 1))
        // The report bundle names the person being reported, which the list later shows after
        // 被举报人.
        ReportFragment.launch(open().root, Bundle().apply { putString("report", "张三") })
        idle()
        val report = top as ReportFragment
        // Clicking before any content is entered is refused with a toast, and the form stays on
        // top.
        report.binding.button.performClick()
        idle()
        assertEquals("请输入您的反馈内容", toast())
        assertSame(report, top)
        // nanoTime makes the content unique, so the row found later is this test's and not one
        // left on the shared server by an earlier run.
        val content = "冒充客服-" + System.nanoTime()
        report.binding.secondInput.setText(content)
        report.binding.firstInput.setText("qq 10001")
        report.binding.button.performClick()
        waitFor { top !== report }
        assertEquals("提交成功，感谢您的反馈", toast())

        SuggestionListFragment.start(host.root, null)
        waitFor { (top as? SuggestionListFragment)?.binding?.suggestList?.adapter != null }
        val row = rows((top as SuggestionListFragment).binding.suggestList).single { it.text(R.id.tv_content) == "内容：$content" }
        assertEquals("反馈人：13800000201", row.text(R.id.tv_phone))
        assertEquals("被举报人:张三", row.text(R.id.tv_reported))
        assertEquals("联系方式：qq 10001", row.text(R.id.tv_contact))
        val clipboard = host.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Tapping the reported name copies it; tapping the contact copies that too and also shows
        // the copied toast.
        row.findViewById<View>(R.id.tv_reported).performClick()
        assertEquals("张三", clipboard.primaryClip!!.getItemAt(0).text.toString())
        row.findViewById<View>(R.id.tv_contact).performClick()
        idle()
        assertEquals("qq 10001", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制到剪切板", toast())
    }

    @Test
    fun suggestionListRefusedShowsServerMessage() {
        // The server's admin password is changed here and put back in finally, so a failure in
        // this test does not break later ones.
        TestServer.api.setSuggestionPwd("another")
        try {
            SuggestionListFragment.start(open().root, null)
            waitFor { toast() == "管理密码错误" }
            assertNull((top as SuggestionListFragment).binding.suggestList.adapter)
        } finally {
            TestServer.api.setSuggestionPwd("YOUR_PASSWORD")
        }
    }

    @Test
    fun businessListShowsTodaysRecords() {
        val now = System.currentTimeMillis()
        // One record is one second old and the other two days (2 × 86,400,000 ms) old; only the
        // first should be listed.
        TestServer.api.addBusiness("13800000211", "9.90", "会员月卡", 1, now - 1000)
        TestServer.api.addBusiness("13800000212", "1.00", "会员月卡", 1, now - 2 * 86_400_000L)
        BusinessListFragment.start(open().root, null)
        waitFor { (top as? BusinessListFragment)?.binding?.recyclerView?.adapter != null }
        val rows = rows((top as BusinessListFragment).binding.recyclerView)
        val row = rows.single { it.text(R.id.tv_phone) == "手机号：13800000211" }
        assertEquals("金额：9.90", row.text(R.id.tv_amt))
        assertEquals("状态：支付成功", row.text(R.id.tv_status))
        assertEquals("商品名称：会员月卡", row.text(R.id.tv_goods_name))
        assertTrue(row.text(R.id.tv_time).startsWith("时间："))
        assertFalse(rows.any { it.text(R.id.tv_phone) == "手机号：13800000212" })
    }
}
