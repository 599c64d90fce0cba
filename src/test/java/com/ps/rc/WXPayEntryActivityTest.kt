/*
 * Checks how WXPayEntryActivity handles a response delivered the way WeChat delivers it. A
 * successful PayResp toasts 支付完成 and finishes the activity, and a failed one toasts its errStr and
 * finishes. A non-payment response leaves the activity open with no toast. Each test builds the
 * intent, starts the activity and drains the main looper before reading isFinishing and the latest
 * toast.
 */
package com.ps.rc

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.tencent.mm.opensdk.channel.a.a as MMessage

@RunWith(RobolectricTestRunner::class)
class WXPayEntryActivityTest {
    /** Starts the activity with [resp] as WeChat delivers it: the SDK's bundle plus the message's token and checksum. */
    private fun deliver(resp: BaseResp): WXPayEntryActivity {
        // The checksum extra below is computed from this content, SDK version and package, so the
        // three extras must stay in step with those arguments.
        val content = "weixin://sendresp"
        val pkg = "com.tencent.mm"
        // The response's own fields go in through toBundle, and the token and message extras are
        // added alongside them.
        val intent = Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity::class.java)
            .putExtras(Bundle().also { resp.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", 1)
            .putExtra("_mmessage_appPackage", pkg)
            .putExtra("_mmessage_checksum", MMessage.a(content, 1, pkg))
        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun paidShowsSuccessAndFinishes() {
        // Resolves the wxapi-named component and checks that it leads to the activity under test,
        // whether it is declared as an alias (targetActivity) or directly (name).
        val alias = Intent().setClassName("com.ps.rc", "com.ps.rc.wxapi.WXPayEntryActivity")
        val info = RuntimeEnvironment.getApplication().packageManager.resolveActivity(alias, 0)!!.activityInfo
        assertEquals("com.ps.rc.WXPayEntryActivity", info.targetActivity ?: info.name)
        assertTrue(deliver(PayResp().apply { errCode = 0 }).isFinishing)
        assertEquals("支付完成", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun failedShowsErrStrAndFinishes() {
        assertTrue(deliver(PayResp().apply { errCode = -1; errStr = "支付失败" }).isFinishing)
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun otherResponseLeavesItOpen() {
        // An auth response with errCode 0 is not a payment, so the activity neither finishes nor
        // toasts.
        assertFalse(deliver(SendAuth.Resp().apply { errCode = 0 }).isFinishing)
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
