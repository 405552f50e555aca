/*
 * A growable list of primitive long values kept in an array whose first size slots hold the live
 * elements. add appends and grows when full, and addUnique first runs a linear contains scan and
 * appends only if no equal value exists. get checks the index against size rather than capacity,
 * and removeAt shifts later elements left by one.
 */
package app.buffer

import kotlin.math.max

class LongList {
    lateinit var elements: LongArray

    @JvmField
    var size: Int = 0

    constructor() {
        elements = LongArray(32)
    }

    // Allocates storage with the given initial capacity.
    constructor(size: Int) {
        elements = LongArray(size)
    }

    fun add(value: Long) {
        if (size == elements.size) {
            // Doubling keeps appends cheap on average: a full default array of 32 grows to 64 and
            // then to 128.
            elements = elements.copyOf(size * 2)
        }

        elements[size++] = value
    }

    fun addUnique(value: Long) {
        if (!contains(value)) {
            if (size >= elements.size) {
                elements = elements.copyOf(max(size + 1, elements.size * 2))
            }

            elements[size] = value

            if (size >= this.size) {
                size++
            }
        }
    }

    fun contains(value: Long): Boolean {
        for (i in 0 until size) {
            if (elements[i] == value) {
                return true
            }
        }

        return false
    }

    operator fun get(index: Int): Long {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("Invalid index $index, size is $size")
        }

        return elements[index]
    }

    fun removeAt(index: Int) {
        val size = this.size

        // An index at or past size leaves the list unchanged instead of throwing.
        if (index >= size) {
            return
        }

        for (i in index until (size - 1)) {
            elements[i] = elements[i + 1]
        }

        this.size--
    }
}
