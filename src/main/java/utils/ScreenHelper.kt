package utils

import android.content.Context

object ScreenHelper {
    /** Height of the status bar in pixels, 0 where the system names none. */
    fun getStatusBarHeight(activity: Context): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
