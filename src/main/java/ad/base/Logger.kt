package ad.base

import android.util.Log

/** Debug log of the ad module (tag "AdLoader"); the message is built only when that tag logs DEBUG. */
fun logger(message: () -> String) {
    if (Log.isLoggable("AdLoader", Log.DEBUG)) Log.d("AdLoader", message())
}
