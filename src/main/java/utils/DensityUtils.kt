package utils

import android.content.res.Resources

/** dp to pixels on this device's screen. */
object DensityUtils {
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
