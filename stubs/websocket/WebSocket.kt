// The Firebase database's web socket (tubesock) under the renamed package "websocket": its event
// handler and the frames sent on it, kept in order until a connection writes them.
package websocket

class WebSocket {
    @JvmField
    var eventHandler: Any? = null

    /** The frames sent so far: opcode and payload. */
    val frames: MutableList<Pair<Byte, ByteArray>> = java.util.Collections.synchronizedList(ArrayList())

    fun sendFrame(opcode: Byte, data: ByteArray) {
        frames.add(opcode to data)
    }

    companion object {
        @JvmField
        val TEXT_CHARSET: java.nio.charset.Charset = Charsets.UTF_8
    }
}
