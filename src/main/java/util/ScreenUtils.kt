package util

import android.content.Context

object ScreenUtils {
    /** Width of the screen in pixels; 0 without a context. */
    @JvmStatic
    fun getScreenWidth(context: Context?): Int = context?.resources?.displayMetrics?.widthPixels ?: 0
}
