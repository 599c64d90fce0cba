package ad.callbacks

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

object AdSizeCalculator {
    /** sizeOut = [width, height] in px: a share of the screen width, and a share of that width. */
    fun calculateSize(activity: Activity, widthPercentOfScreen: Float, heightPercentOfWidth: Float, sizeOut: IntArray) {
        sizeOut[0] = (activity.resources.displayMetrics.widthPixels * widthPercentOfScreen).toInt()
        sizeOut[1] = (sizeOut[0] * heightPercentOfWidth).toInt()
    }

    /** The release channel: the manifest's meta-data "CHANNEL", else "official". */
    fun getChannel(context: Context): String? = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("CHANNEL")?.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        null
    } ?: "official"
}
