// Stand-in for a gRPC stream's buffered messages under the renamed "stream" name.
package stream

import java.io.InputStream
import java.util.ArrayDeque

class MessageBuffer {
    @JvmField val queue = ArrayDeque<InputStream>()
}
