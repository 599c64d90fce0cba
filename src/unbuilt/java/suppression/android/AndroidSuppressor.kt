/*
 * Android version that calls Throwable.addSuppressed directly on KITKAT or newer and otherwise
 * falls back to the reflective base method. The SDK level is read once by reflection, so loading
 * this class does not require android.os.Build to be present.
 */
package suppression.android

import android.os.Build
import suppression.ThrowableSuppressor

public abstract class AndroidSuppressor : ThrowableSuppressor() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isAtLeastSdk(Build.VERSION_CODES.KITKAT)) {
            (cause as java.lang.Throwable).addSuppressed(exception)
            return
        }

        super.addSuppressed(cause, exception)
    }

    private object SdkVersion {
        public val sdkInt: Int?

        init {
            // Any lookup failure, a non-Int value or a level of zero or less becomes null.
            sdkInt = try {
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (e: Throwable) {
                null
            }?.takeIf { it > 0 }
        }
    }

    // An unknown SDK level (e.g. not running on Android) counts as new enough
    private fun isAtLeastSdk(sdkInt: Int) =
            SdkVersion.sdkInt?.let { it >= sdkInt } ?: true
}
