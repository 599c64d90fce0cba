/*
 * Shows short toasts from any thread by posting to the main looper with the application context.
 * Every named variant in the companion and in Toaster ends in the same show, so all of them look
 * alike.
 */
package util

import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** Short messages on screen, from any thread; error, warning and success read the same. */
class ToastUtils {
    companion object {
        @JvmStatic
        fun show(message: String?) {
            // Null or empty messages are dropped, and so is every message before the app context
            // exists.
            if (message.isNullOrEmpty()) return
            val context = AppContextHolder.getAppContext() ?: return
            // The toast is posted to the main thread, so callers on worker threads can use show;
            // the toast appears on a later loop pass, not during the call.
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }

        @JvmStatic fun showToast(message: String?) = show(message)
        @JvmStatic fun showMessage(message: String?) = show(message)
        @JvmStatic fun showError(message: String?) = show(message)
        @JvmStatic fun showSuccess(message: String?) = show(message)
    }

    /** The same messages under the name some callers use. */
    object Toaster {
        @JvmStatic fun show(message: String?) = Companion.show(message)
        @JvmStatic fun showToast(message: String?) = Companion.show(message)
        @JvmStatic fun showError(message: String?) = Companion.show(message)
        @JvmStatic fun showSuccess(message: String?) = Companion.show(message)
        @JvmStatic fun showWarning(message: String?) = Companion.show(message)
    }
}
