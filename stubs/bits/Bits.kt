// Bit names the merged class app.stream2.CategoryRequest uses under the renamed package "bits": a
// bit array (get, next set bit), a function over bit arrays, and a locator of a position in one.
package bits

import java.util.BitSet

class BitArray(@JvmField val bits: BitSet = BitSet()) {
    fun get(index: Int): Boolean = bits.get(index)

    /** The first set bit at or after from (the array's size when there is none). */
    fun getNextSet(from: Int): Int = bits.nextSetBit(from).let { if (it < 0) bits.length() else it }

    /** The first unset bit at or after from. */
    fun getNextUnset(from: Int): Int = bits.nextClearBit(from)
}

interface BitFunction {
    fun apply(o: Any?): Any?

    fun isEnabled(): Boolean
}

fun interface BitLocator {
    fun locate(bits: BitArray): Int
}
