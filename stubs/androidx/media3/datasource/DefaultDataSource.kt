// Stand-in for media3's DefaultDataSource (its Factory is the app's l4.q_2): reads http(s) URIs
// through an HTTP data source and file, asset and content URIs from the device.
package androidx.media3.datasource

import android.content.Context
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

class DefaultDataSource(private val context: Context, private val httpDataSource: DataSource) : DataSource {

    private var current: DataSource? = null

    override fun open(dataSpec: DataSpec): Long {
        check(current == null)
        val scheme = dataSpec.uri.scheme?.lowercase()
        // A scheme outside these lists throws here, unlike media3, which passes any other scheme
        // (rtmp or data, for example) to its base data source.
        val source = when (scheme) {
            "http", "https" -> httpDataSource
            null, "", "file", "asset", "content", "android.resource" -> StreamDataSource(context)
            else -> throw DataSourceException(
                "Unsupported URI scheme: $scheme", null, PlaybackException.ERROR_CODE_IO_UNSPECIFIED
            )
        }
        current = source
        return source.open(dataSpec)
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int =
        checkNotNull(current) { "Not open" }.read(buffer, offset, length)

    override fun getUri(): Uri? = current?.getUri()

    override fun getResponseHeaders(): Map<String, List<String>> = current?.getResponseHeaders() ?: emptyMap()

    override fun close() {
        try {
            current?.close()
        } finally {
            current = null
        }
    }

    /** Local content: plain files, the app's assets and content resolver URIs. */
    private class StreamDataSource(private val context: Context) : DataSource {
        private var input: InputStream? = null
        private var uri: Uri? = null

        override fun open(dataSpec: DataSpec): Long {
            uri = dataSpec.uri
            val u = dataSpec.uri
            val stream = try {
                when (u.scheme?.lowercase()) {
                    "asset" -> context.assets.open(u.path.orEmpty().removePrefix("/"))
                    "content", "android.resource" -> context.contentResolver.openInputStream(u)
                        ?: throw FileNotFoundException(u.toString())
                    else -> {
                        val path = u.path ?: throw FileNotFoundException(u.toString())
                        if (path.startsWith("/android_asset/")) context.assets.open(path.removePrefix("/android_asset/"))
                        else java.io.FileInputStream(path)
                    }
                }
            } catch (e: FileNotFoundException) {
                throw DataSourceException(e.message, e, PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND)
            } catch (e: SecurityException) {
                throw DataSourceException(e.message, e, PlaybackException.ERROR_CODE_IO_NO_PERMISSION)
            }
            var skip = dataSpec.position
            while (skip > 0) {
                val skipped = stream.skip(skip)
                if (skipped <= 0) {
                    stream.close()
                    throw DataSourceException(
                        "Position beyond the end", null, PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE
                    )
                }
                skip -= skipped
            }
            input = stream
            // The length is returned as given, so an unset length stays C.LENGTH_UNSET and later
            // reads are not held to it, unlike media3's local data sources, which work out the
            // bytes remaining and stop reading there.
            return dataSpec.length
        }

        override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
            val read = checkNotNull(input) { "Not open" }.read(buffer, offset, length)
            return if (read == -1) C.RESULT_END_OF_INPUT else read
        }

        override fun getUri(): Uri? = uri

        override fun close() {
            try {
                input?.close()
            } catch (e: IOException) {
                // nothing more to release
            }
            input = null
        }
    }

    /** Creates DefaultDataSources whose http(s) reads go through [upstreamFactory]. */
    class Factory(
        private val context: Context,
        private val upstreamFactory: DataSource.Factory = DefaultHttpDataSource.Factory()
    ) : DataSource.Factory {
        override fun createDataSource(): DefaultDataSource =
            DefaultDataSource(context.applicationContext ?: context, upstreamFactory.createDataSource())
    }
}
