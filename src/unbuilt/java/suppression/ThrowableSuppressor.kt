/*
 * Base for exception helpers that supplies a default NumberSource and adds suppressed exceptions
 * through reflection. Throwable.addSuppressed is looked up once, when Reflection is first used. If
 * the method is not found, addSuppressed does nothing.
 */
package suppression

import app.random.NumberSource
import app.random.ThreadLocalRandomSource
import java.lang.reflect.Method

public abstract class ThrowableSuppressor {

    public open fun defaultNumberSource(): NumberSource =
            ThreadLocalRandomSource()

    public open fun addSuppressed(cause: Throwable, exception: Throwable) {
        Reflection.addSuppressedMethod?.invoke(cause, exception)
    }

    private object Reflection {
        public val addSuppressedMethod: Method?
        public val getSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            // Matching on a single Throwable parameter picks the exact overload. The result is
            // null on runtimes without the method, and the ?.invoke above then skips the call.
            addSuppressedMethod = methods.find { it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java }
            getSuppressedMethod = methods.find { it.name == "getSuppressed" }
        }
    }
}
