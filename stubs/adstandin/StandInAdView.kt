// Stand-in support for the GDT (com.qq.e) and CSJ (com.bytedance.sdk.openadsdk) ad SDK stand-ins: ad
// services are not rebuilt here. Each loaded ad is this plain box saying "广告"; its events reach the
// SDK's own listeners.
package adstandin

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/** Answers a load on the main thread, after the caller returns, as the SDKs do. */
fun later(answer: () -> Unit) {
    Handler(Looper.getMainLooper()).post(answer)
}

/**
 * [onShow] once it is on screen, [onClick] on a tap, [onClose] (true: by its [button]; false: the
 * [countdown] ran out) once. An ad the SDK shows itself ([showOn]) also leaves the screen on close.
 */
class StandInAdView(
    context: Context, button: String?, private val countdown: Long = 0,
    private val onShow: () -> Unit = {}, onClick: () -> Unit = {}, private val onClose: (Boolean) -> Unit = {}
) : FrameLayout(context) {
    private var shown = false
    private var closed = false
    private var ownScreen = false

    init {
        addView(TextView(context).apply { text = "广告"; gravity = Gravity.CENTER }, LayoutParams(-1, -1))
        if (button != null) {
            addView(TextView(context).apply { text = button; setOnClickListener { close(true) } },
                LayoutParams(-2, -2, Gravity.TOP or Gravity.END))
        }
        setOnClickListener { onClick() }
    }

    fun showOn(activity: Activity) {
        ownScreen = true
        activity.findViewById<ViewGroup>(android.R.id.content).addView(this, LayoutParams(-1, -1))
    }

    fun close(byUser: Boolean) {
        if (closed) return
        closed = true
        if (ownScreen) (parent as? ViewGroup)?.removeView(this)
        onClose(byUser)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (shown) return
        shown = true
        onShow()
        if (countdown > 0) postDelayed({ if (isAttachedToWindow) close(false) }, countdown)
    }
}
