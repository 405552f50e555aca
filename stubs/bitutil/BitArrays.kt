// Bit array helpers under the renamed package "bitutil" (CategoryRequest's bit function).
package bitutil

import bits.BitArray

object BitArrays {
    @JvmStatic
    fun getNextUnset(bits: BitArray, from: Int): Int = bits.getNextUnset(from)
}
