/*
 * Builds the main-thread coroutine dispatcher from an asynchronous Handler on the main Looper,
 * picking the Handler API by Android version.
 */
package ui.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

internal object MainHandlerFactory {

    /**
     * Any exception while building leaves main null instead of failing object initialization.
     */
    val main: MainDispatcher? = runCatching {
        HandlerBackedDispatcher(createHandler(Looper.getMainLooper(), true))
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    internal fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            // API 28 and up expose Handler.createAsync. Older versions reach the hidden (Looper,
            // Callback, boolean) constructor by reflection and fall back to a plain Handler if it
            // is missing. Only NoSuchMethodException is caught here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java, android.os.Handler.Callback::class.java, Boolean::class.java
                    )
                        .newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                    // Hidden constructor absent. Fall back to non-async constructor.
                    Handler(looper)
                }
            }
        } else {
            Handler(looper)
        }
    }
}
