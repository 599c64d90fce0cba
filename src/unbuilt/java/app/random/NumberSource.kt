/*
 * Abstract source of doubles and ints whose companion object is itself a NumberSource that
 * delegates to one instance made by NumberSourceFactory.NumberSourceHolder. Serialization writes
 * SerializationProxy, and deserializing that proxy resolves back to this same companion.
 */
package app.random

import java.io.Serializable
import suppression.NumberSourceFactory

abstract class NumberSource {
    abstract fun nextDouble(): Double

    abstract fun nextInt(): Int

    companion object DefaultNumberSource : NumberSource(), Serializable {

        private val DEFAULT: NumberSource = NumberSourceFactory.NumberSourceHolder.create()

        private val default: NumberSource
            get() = DEFAULT

        override fun nextDouble(): Double = default.nextDouble()

        override fun nextInt(): Int = default.nextInt()

        /**
         * Replacing the companion with the proxy keeps a deserialized copy from becoming a second
         * instance.
         */
        private fun writeReplace(): Any = SerializationProxy

        object SerializationProxy : Serializable {
            private const val serialVersionUID: Long = 0L

            private fun readResolve(): Any = DefaultNumberSource
        }
    }
}
