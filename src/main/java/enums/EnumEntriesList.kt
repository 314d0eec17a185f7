/*
 * Exposes an enum's constant array as a read-only, serializable list, and answers membership and
 * position queries by ordinal instead of by scanning.
 */
package enums

import java.io.Serializable

class EnumEntriesList<T : Enum<T>>(@JvmField val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {

    override val size: Int
        get() = entries.size

    override fun get(index: Int): T {
        val size = entries.size
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
        return entries[index]
    }

    override fun contains(element: T): Boolean {
        // Assumes the array is in ordinal order: for entries [A, B, C], C has ordinal 2 and
        // entries[2] === C, so true; an ordinal past the end gives null and false.
        return entries.getOrNull(element.ordinal) === element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * A constant is checked only at its ordinal's slot, so first and last index coincide.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
