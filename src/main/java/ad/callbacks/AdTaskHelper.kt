/*
 * Draws a row of plain text labels, one per entry in btns, at a pixel offset over the activity's
 * content view, and tags the row by ad id so it can be found again; unless showForever is set, the
 * row takes itself away after 5000 ms.
 */
package ad.callbacks

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/** The buttons a shown ad brings along (BaseAdBean.customButtons), drawn over the activity. */
object AdTaskHelper {
    fun showCustomButtons(activity: Activity, adId: String, btns: List<String>, viewArea: IntArray, showForever: Boolean) {
        // Clearing first means a second call for the same adId replaces its row instead of adding
        // another one.
        removeCustomButtons(activity, adId)
        val row = LinearLayout(activity).apply { tag = "BUTTONS_$adId" }
        btns.forEach { row.addView(TextView(activity).apply { text = it }) }
        val params = FrameLayout.LayoutParams(-2, -2).apply { leftMargin = viewArea[0]; topMargin = viewArea[1] }
        activity.findViewById<ViewGroup>(android.R.id.content).addView(row, params)
        // The delayed removal looks the row up by tag when it fires, so it does nothing if that
        // row is already gone.
        if (!showForever) row.postDelayed({ removeCustomButtons(activity, adId) }, 5000)
    }

    fun removeCustomButtons(activity: Activity, adId: String) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        content.findViewWithTag<View>("BUTTONS_$adId")?.let { content.removeView(it) }
    }
}
