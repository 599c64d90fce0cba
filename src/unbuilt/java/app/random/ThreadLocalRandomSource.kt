/*
 * Returns whatever Random randomHolder.get() yields on each getRandom call.
 */
package app.random

import java.util.Random

class ThreadLocalRandomSource : RandomSource() {

    @JvmField
    val randomHolder = RandomThreadLocal()

    override fun getRandom(): Random = randomHolder.get()
}
