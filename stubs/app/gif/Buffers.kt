// Names that the merged class app.net.NetworkUtils uses to write a decoded buffer to a file,
// missing from the first commit and named only there (smallest versions): a resource whose state
// holds a loader, and a loader whose decoder holds the bytes.
package app.gif

import java.nio.ByteBuffer

class ResourceHolder(val state: State) {
    class State(val loader: Any?)
}

class BufferWrapper(val decoder: Decoder) {
    class Decoder(val buffer: ByteBuffer)
}
