package app.range

inline fun minOf(a: Long, b: Long): Long {
    return if (a < b) a else b
}

inline fun maxOf(a: Int, b: Int): Int {
    return if (a > b) a else b
}

inline fun minOf(a: Int, b: Int): Int {
    return if (a < b) a else b
}

public fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    // An inverted range is rejected with an exception rather than clamped.
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

/**
 * Returns a progression from this value down to the specified [to] value with the step -1.
 */
public infix fun Int.downTo(to: Int): IntProgression {
    return IntProgression.fromClosedRange(this, to, -1)
}

/**
 * Returns a progression that goes over the same range with the given step.
 */
public infix fun IntProgression.step(step: Int): IntProgression {
    RangesUtilBase.checkStepIsPositive(step > 0, step)
    // Keeps the progression's direction, so (10 downTo 1) step 3 gets step -3.
    return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}

/**
 * Returns a range from this value up to but excluding the specified [to] value.
 *
 * If the [to] value is less than or equal to `this` value, then the returned range is empty.
 */
infix fun Int.until(to: Int): IntRange {
    // Subtracting 1 from Int.MIN_VALUE would wrap to Int.MAX_VALUE, so this case returns EMPTY
    // directly.
    if (to <= Int.MIN_VALUE) return IntRange.EMPTY
    // The end is exclusive: 2 until 5 covers 2..4.
    return IntRange(this, to - 1)
}
