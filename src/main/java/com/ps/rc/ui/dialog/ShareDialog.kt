/*
 * Shows a bottom sheet of share targets. Five buttons each share a fixed app-store page link to
 * WeChat. The copy button puts a download link on the clipboard. Every button dismisses the sheet.
 * shareWebpage creates the WeChat API on first use and checks that WeChat is installed. It then
 * compresses a thumbnail and builds and sends the message only in the compress callback.
 * peekHeight is read by ShareDialogPeekListener to size the sheet after layout.
 */
package com.ps.rc.ui.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.google.android.material.bottomsheet.BaseBottomSheetDialogFragment
import com.ps.base.R.style
import com.ps.rc.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.reward.BitmapUtils
import java.util.UUID
import callback.BitmapCallback
import util.ToastUtils

class ShareDialog : BaseBottomSheetDialogFragment() {

    override fun getLayoutId() = R.layout.h

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, style.a)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mContentView = view.findViewById<View>(com.ps.rc.R.id.i1)
        //监听布局的创建完成
        val vto = mContentView.viewTreeObserver
        vto.addOnGlobalLayoutListener(ShareDialogPeekListener(view = mContentView, dialog = this))
        val huawei = view.findViewById<ImageView>(com.ps.rc.R.id.h0)
        huawei.setOnClickListener { view ->
            onHuaweiClick(view)
        }
        val copy = view.findViewById<ImageView>(com.ps.rc.R.id.g0)
        copy.setOnClickListener { view ->
            onCopyLinkClick(view)
        }
        val oppo = view.findViewById<ImageView>(com.ps.rc.R.id.k0)
        oppo.setOnClickListener { view ->
            onOppoClick(view)
        }
        val vivo = view.findViewById<ImageView>(com.ps.rc.R.id.x0)
        vivo.setOnClickListener { view ->
            onVivoClick(view)
        }
        val xiaomi = view.findViewById<ImageView>(com.ps.rc.R.id.z0)
        xiaomi.setOnClickListener { view ->
            onXiaomiClick(view)
        }
        val tencent = view.findViewById<ImageView>(com.ps.rc.R.id.n0)
        tencent.setOnClickListener { view ->
            onTencentClick(view)
        }
    }

    /**
     * Each store button passes shareTo 0, so the link goes to a WeChat chat rather than Moments;
     * dismiss() runs whether or not the share is sent.
     */
    private fun onHuaweiClick(v: View?) {
        shareWebpage(
            0,
            "https://appgallery.huawei.com/app/C105111839"
        )
        dismiss()
    }

    private fun onCopyLinkClick(v: View?) {
        // This link is copied instead of shared, and the toast tells the user to paste it into a
        // browser.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip =
            ClipData.newPlainText(
                "copy",
                "https://appmarket-lib-portal-drcn.hihonorcdn.com/apk/upload_c48fe23e5cf74436bc86243581c176f0.apk"
            )
        clipboard.setPrimaryClip(clip)
        ToastUtils.Toaster.showSuccess("下载链接已复制，请前往浏览器粘贴下载")
        dismiss()
    }

    private fun onOppoClick(v: View?) {
        shareWebpage(
            0,
            "https://app.cdo.oppomobile.com/home/detail?app_id=30709905"
        )
        dismiss()
    }

    private fun onVivoClick(v: View?) {
        shareWebpage(
            0,
            "https://h5coml.vivo.com.cn/h5coml/appdetail_h5/browser_v2/index.html?appId=3362407"
        )
        dismiss()
    }

    private fun onXiaomiClick(v: View?) {
        shareWebpage(0, "https://app.mi.com/details?id=com.ps.rc")
        dismiss()
    }

    private fun onTencentClick(v: View?) {
        shareWebpage(0, "https://sj.qq.com/appdetail/com.ps.rc")
        dismiss()
    }

    /**
     * Created on the first share and reused for later requests.
     */
    var wxApi: IWXAPI? = null
    /**
     * Read by ShareDialogPeekListener: 0, the default, means use the content's laid-out height,
     * and any other value is taken as the peek height in pixels.
     */
    var peekHeight: Int = 0

    /**
     * 分享一个网页到微信
     * @param shareTo 1、分享到微信朋友圈，其他值、分享到微信好友
     * @param url 分享的网页地址
     */
    fun shareWebpage(shareTo: Int, url: String) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
        }
        // Without WeChat installed the user sees an error and nothing is sent, but the calling
        // click handler still dismisses the sheet.
        if (!wxApi!!.isWXAppInstalled) {
            ToastUtils.Toaster.showError("请安装微信后分享")
            return
        }
        val thumbBmp = BitmapFactory.decodeResource(resources, R.mipmap.a)
        // The message is built only inside this callback, using the compressed bitmap as its
        // thumbnail.
        BitmapUtils.compress(thumbBmp, 500, object : BitmapCallback{
            override fun onBitmapReady(bmp: Bitmap) {
                // getString below needs an attached fragment, so the send is abandoned if the
                // callback arrives when the fragment is detached or has no context.
                if (isDetached || context == null) {
                    return
                }

                val webpage = WXWebpageObject()
                webpage.webpageUrl = url
                val msg = WXMediaMessage(webpage)
                msg.title = getString(R.string.b)

                msg.description = getString(R.string.a)
                msg.setThumbImage(bmp)
                val req = SendMessageToWX.Req()
                // A fresh random UUID gives each request its own transaction string.
                req.transaction = UUID.randomUUID().toString()
                req.message = msg
                // For example, shareTo 1 selects WXSceneTimeline (Moments), while 0 or any other
                // value selects WXSceneSession (a chat).
                req.scene = if (shareTo == 1) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
                // Creates the API again only if wxApi became null after the check at the start of
                // shareWebpage.
                if (wxApi == null) {
                    wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
                }
                wxApi!!.sendReq(req)
            }
        })
    }
}
