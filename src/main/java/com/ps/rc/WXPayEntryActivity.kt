/*
 * Receives WeChat SDK callbacks for payment results: onCreate builds and registers the API client
 * and passes it the launching intent, onNewIntent does the same for intents sent to a running
 * instance, and onResp shows a toast for pay responses and then closes.
 */
package com.ps.rc

import android.content.Intent
import android.os.Bundle

import com.ps.base.basic.BaseActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import util.ToastUtils

class WXPayEntryActivity : BaseActivity(), IWXAPIEventHandler {

    var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        api!!.registerApp("YOUR_WECHAT_APP_ID")
        api!!.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so getIntent returns the new one rather than the launch
        // intent.
        setIntent(intent)
        api!!.handleIntent(getIntent(), this);
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        // Responses of other types are ignored and leave the activity open; errCode 0 marks
        // success.
        if (resp!!.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                ToastUtils.showSuccess("支付完成")
            } else {
                ToastUtils.showError(resp.errStr)
            }
            finish()
        }
    }
}
