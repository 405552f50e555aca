// Holders for okio's Buffer and ByteString under the renamed "bytes" names, over the real okio
// classes: a buffer's size, reading all or some of it, writing bytes; a byte string's size and hex.
package bytes

class ByteString(@JvmField val delegate: okio.ByteString) {
    fun size(): Int = delegate.size

    fun hex(): String = delegate.hex()

    override fun toString(): String = delegate.toString()
}

class Buffer {
    private val delegate = okio.Buffer()

    val size: Long get() = delegate.size

    fun readAll(): ByteString = ByteString(delegate.readByteString())

    fun readBytes(count: Int): ByteString = ByteString(delegate.readByteString(count.toLong()))

    fun write(bytes: ByteString): Buffer {
        delegate.write(bytes.delegate)
        return this
    }
}
