/*
 * Read-only list over an enum's constants in which each constant's position equals its ordinal.
 * This lets contains and indexOf check a single slot by identity in constant time.
 */
package enums

import java.io.Serializable

class EnumEntriesList(private val entries: Array<Enum<*>>) : AbstractList<Enum<*>>(), EnumEntries<Enum<*>>, Serializable {
    private fun writeReplace(): Any = EnumEntriesSerialized(entries)

    override val size: Int get() = entries.size
    /**
     * A constant from another enum with the same ordinal fails the identity check. An ordinal past
     * the end gives null, so the result is false.
     */
    override fun contains(element: Enum<*>): Boolean = entries.getOrNull(element.ordinal) === element
    override fun get(index: Int): Enum<*> {
        if (index < 0 || index >= entries.size) throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        return entries[index]
    }
    override fun indexOf(element: Enum<*>): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }
    /**
     * Each constant appears once, so the last index is the first.
     */
    override fun lastIndexOf(element: Enum<*>): Int = indexOf(element)
}
