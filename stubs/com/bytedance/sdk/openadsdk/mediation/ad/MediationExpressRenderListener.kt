// Stand-in for the CSJ (Pangle) ad SDK's mediation render listener: ad services are not rebuilt here.
package com.bytedance.sdk.openadsdk.mediation.ad

import android.view.View

interface MediationExpressRenderListener {
    fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean)
    fun onAdClick()
    fun onRenderFail(view: View?, message: String?, code: Int)
    fun onAdShow()
}
