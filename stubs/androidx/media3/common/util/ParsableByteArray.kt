// Stand-in for media3's ParsableByteArray (the app's o2.o_2): bytes read from a position, as the
// app's MPEG-TS PCR reader uses them: G() sets the position, a() counts the bytes left, u() reads
// an unsigned byte, g() a big-endian int and e() copies bytes out.
package androidx.media3.common.util

class ParsableByteArray(@JvmField val data: ByteArray, private var limit: Int = data.size) {
    private var position = 0

    /** Sets the read position. */
    fun G(position: Int) {
        require(position in 0..limit) { "Position $position out of 0..$limit" }
        this.position = position
    }

    /** Bytes left to read. */
    fun a(): Int = limit - position

    /** Reads one unsigned byte. */
    fun u(): Int {
        check(position < limit)
        return data[position++].toInt() and 0xff
    }

    /** Reads a big-endian 32-bit int. */
    fun g(): Int {
        check(limit - position >= 4)
        var value = 0
        repeat(4) { value = (value shl 8) or (data[position++].toInt() and 0xff) }
        return value
    }

    /** Copies [length] bytes into [buffer] from [offset] on. */
    fun e(offset: Int, length: Int, buffer: ByteArray) {
        check(limit - position >= length)
        System.arraycopy(data, position, buffer, offset, length)
        position += length
    }

    fun getPosition(): Int = position
}
