// Holders for okio 3 (com.squareup.okio, a served jar, OkHttp's I/O layer) under the short package
// "pb" of the compiled code: a path, a file system, a buffered source and its buffered
// implementation, each handing on to the real okio object it holds.
package pb

import java.io.Closeable
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.Sink
import okio.Source
import okio.buffer

/** A path of a file system. */
class z_2(@JvmField val delegate: Path) {
    override fun toString(): String = delegate.toString()

    override fun equals(other: Any?): Boolean = other is z_2 && other.delegate == delegate

    override fun hashCode(): Int = delegate.hashCode()
}

/** A file system; [n] opens a file for reading. */
open class n_2(@JvmField val delegate: FileSystem) {
    fun n(path: z_2): Source = delegate.source(path.delegate)
}

/** A buffered source; [v] reads everything that is left into a sink and answers the byte count. */
interface i_2 : Closeable {
    val delegate: BufferedSource

    fun v(sink: Sink): Long
}

/** The buffered source over any okio source. */
class C_2(source: Source) : i_2 {
    override val delegate: BufferedSource = source as? BufferedSource ?: source.buffer()

    override fun v(sink: Sink): Long = delegate.readAll(sink)

    override fun close() = delegate.close()
}
