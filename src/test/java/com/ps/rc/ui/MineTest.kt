/*
 * Tests MineFragment inside ScreenTest's host. It covers the profile fields of a signed-in user,
 * log-off through two dialogs, the balance and level the server holds plus a reward, the share
 * dialog's two choices, and each row opening its screen. Dialogs are found among the fragment's
 * child fragments. Every click is followed by idle or waitFor, because screens open and answers
 * arrive through the main looper.
 */
package com.ps.rc.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.reward.UserManager
import com.ps.base.dialog.FaceConfirmDialog
import com.ps.rc.R
import com.ps.rc.ui.dialog.AgreementWebFragment
import com.ps.rc.ui.dialog.LogOffDialog
import com.ps.rc.ui.dialog.ShareDialog
import me.yokeyword.fragmentation.SupportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
class MineTest : ScreenTest() {
    private val mine = MineFragment()

    /**
     * single fails the test when there is no dialog of type T or more than one, so a leftover
     * dialog is caught too.
     */
    private inline fun <reified T> dialog(): T = mine.childFragmentManager.fragments.filterIsInstance<T>().single()

    private fun TextView.string() = text.toString()

    @Test
    fun showsProfileThenLogsOff() {
        // Signs in before open so the profile load already sees the user.
        val user = signIn("13800000301")
        open(mine)
        waitFor { mine.binding.P1.string() == "13800000301" }
        assertEquals(user.userName, mine.binding.P2.string())
        assertEquals("余额：0", mine.binding.N1.string())
        assertEquals("会员等级：0", mine.binding.t2.string())
        // H0 shows only with a user: the no-user test sees it GONE, and so does the end of this
        // test after log-off.
        assertEquals(View.VISIBLE, mine.binding.H0.visibility)

        // f2 on Mine opens LogOffDialog, and f2 inside that dialog opens the FaceConfirmDialog
        // checked next.
        mine.binding.f2.performClick()
        idle()
        dialog<LogOffDialog>().requireView().findViewById<View>(R.id.f2).performClick()
        idle()
        val confirm = dialog<FaceConfirmDialog>().requireView()
        assertEquals("确定申请注销账号吗?", confirm.findViewById<TextView>(com.ps.base.R.id.tv_desc).string())
        confirm.findViewById<View>(com.ps.base.R.id.tv_confirm).performClick()
        // The toast follows the server's answer. The extra idle lets the dialog close and the
        // profile reset before the checks.
        waitFor { toast() == "账号已注销" }
        idle()
        assertTrue(mine.childFragmentManager.fragments.none { it is LogOffDialog })
        assertNull(UserManager.getUserInfo())
        assertEquals("未登录", mine.binding.P2.string())
        assertEquals(View.GONE, mine.binding.H0.visibility)
    }

    @Test
    fun showsTheBalanceAndLevelTheServerHoldsAndTheReward() {
        // The server holds 5 coins at level 2 for this phone before sign-in, so the first load
        // shows 余额：5 and 会员等级：2.
        TestServer.api.setCoinAndLevel("13800000302", 5, 2)
        signIn("13800000302")
        open(mine)
        waitFor { mine.binding.N1.string() == "余额：5" }
        assertEquals("会员等级：2", mine.binding.t2.string())
        mine.presenter!!.claimReward()
        // Claiming the reward raises the balance from 5 to 15, a gain of 10.
        waitFor { mine.binding.N1.string() == "余额：15" }
    }

    @Test
    fun shareNeedsWeChatAndCopiesLink() {
        open(mine)
        mine.binding.O2.performClick()
        idle()
        // No WeChat app exists in the test environment, so h0 only gives the install toast. The
        // second opening of the dialog uses g0, which copies the download link.
        dialog<ShareDialog>().requireView().findViewById<View>(R.id.h0).performClick()
        idle()
        assertEquals("请安装微信后分享", toast())
        mine.binding.O2.performClick()
        idle()
        dialog<ShareDialog>().requireView().findViewById<View>(R.id.g0).performClick()
        idle()
        val clipboard = host.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.endsWith(".apk"))
        assertEquals("下载链接已复制，请前往浏览器粘贴下载", toast())
    }

    @Test
    fun rowsOpenTheirScreens() {
        open(mine)
        assertEquals(View.GONE, mine.binding.H0.visibility)
        // Clicks a row, lets the new screen start, and returns whatever fragment is then on top.
        fun open(row: View): SupportFragment {
            row.performClick()
            idle()
            return top
        }
        fun back() = host.onBackPressed().also { idle() }
        fun title(screen: SupportFragment) = screen.requireView().findViewById<TextView>(com.ps.base.R.id.q).string()

        // rows and screens pair by position, and each row's own text must equal the title of the
        // screen it opens.
        val rows = mine.binding.run { listOf(A1, E2, F2, r2, A2, x2) }
        val screens = listOf("视频教程", "防骗警告", "远程白名单", "举报", "建议列表", "充值列表")
        rows.zip(screens).forEach { (row, name) ->
            assertEquals(name, title(open(row)))
            assertEquals(name, row.string())
            back()
        }
        // The agreement and privacy rows both open AgreementWebFragment, whose web view must have
        // loaded the matching UserManager URL.
        val agreement = open(mine.binding.C1) as AgreementWebFragment
        assertEquals(UserManager.getUserAgreementUrl(), shadowOf(agreement.binding.webView).lastLoadedUrl)
        back()
        val privacy = open(mine.binding.n2) as AgreementWebFragment
        assertEquals(UserManager.getPrivacyUrl(), shadowOf(privacy.binding.webView).lastLoadedUrl)
        back()

        val respect = open(mine.binding.I2) as RespectFragment
        assertEquals("致谢", title(respect))
        respect.binding.firstText.performClick()
        // The first acknowledgement line starts an external ACTION_VIEW activity rather than
        // pushing a fragment.
        val page = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://github.com/WuKongIM/WuKongIM", page.dataString)
        val license = open(respect.binding.secondText) as LicenseFragment
        assertTrue(license.binding.licenseText.string().contains("Apache License 2.0"))
    }
}
