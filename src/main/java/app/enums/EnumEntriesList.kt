/*
 * Wraps an enum constant array as a read-only, serializable list that implements EnumEntries. It
 * offers a bounds-checked get, and its lookups inspect only the slot at each constant's ordinal.
 */
@file:Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")
package app.enums

import java.io.Serializable
import kotlin.enums.EnumEntries

class EnumEntriesList<T: Enum<T>>(
    val entries: Array<T>
) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int get() = entries.size
    override operator fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    /**
     * A constant with ordinal 2 counts as present only if entries[2] is that same constant. An
     * ordinal past the end gives null from getOrNull, and so false.
     */
    override fun contains(element: @UnsafeVariance T): Boolean = entries.getOrNull(element.ordinal) == element

    override fun indexOf(element: T): Int = if (entries.getOrNull(element.ordinal) == element) element.ordinal else -1
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
