// Stand-ins for media3's DataSource (with its Factory), DataSourceException and
// DataSourceInputStream (renamed streams.SourceInputStream): the reading side the stand-in player
// loads HLS/DASH manifests and progressive files through, so a source's data source factory
// (and the request headers it adds) is really used.
package androidx.media3.datasource

import android.net.Uri
import androidx.media3.common.C
import java.io.IOException
import java.io.InputStream

interface DataSource {
    /** Opens [dataSpec]; returns the number of bytes that can be read, or C.LENGTH_UNSET. */
    fun open(dataSpec: DataSpec): Long

    /** Reads up to [length] bytes; returns C.RESULT_END_OF_INPUT at the end. */
    fun read(buffer: ByteArray, offset: Int, length: Int): Int

    fun getUri(): Uri?

    fun getResponseHeaders(): Map<String, List<String>> = emptyMap()

    fun close()

    fun interface Factory {
        fun createDataSource(): DataSource
    }
}

/** An I/O failure with the PlaybackException error code ([reason]) that describes it. */
open class DataSourceException(message: String?, cause: Throwable?, @JvmField val reason: Int) :
    IOException(message, cause) {
    constructor(reason: Int) : this(null, null, reason)
}

/** Reads an opened-on-first-use data source as an InputStream. */
class DataSourceInputStream(private val dataSource: DataSource, private val dataSpec: DataSpec) : InputStream() {
    private var opened = false
    private var closed = false
    private val single = ByteArray(1)

    fun open() {
        if (!opened) {
            dataSource.open(dataSpec)
            opened = true
        }
    }

    override fun read(): Int = if (read(single, 0, 1) == -1) -1 else single[0].toInt() and 0xff

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        check(!closed)
        open()
        if (length == 0) return 0
        val read = dataSource.read(buffer, offset, length)
        return if (read == C.RESULT_END_OF_INPUT) -1 else read
    }

    override fun close() {
        if (!closed) {
            dataSource.close()
            closed = true
        }
    }
}

