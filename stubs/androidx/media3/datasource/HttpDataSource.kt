// Stand-ins for media3's HttpDataSource, its RequestProperties (the app's q2.l_2, filled by
// PlayerController.addHeaders through u()) and its exceptions, and for DefaultHttpDataSource: a
// real HTTP reader over HttpURLConnection that sends the default and per-source request
// properties, the user agent and the DataSpec's headers.
package androidx.media3.datasource

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL

/**
 * Redirects are followed one connection per hop in connect(), each hop carrying the default,
 * per-source and DataSpec headers. open() then checks the status and fixes the byte count, which
 * read() caps against. Unlike media3's DefaultHttpDataSource, it sends no Accept-Encoding header
 * and never skips bytes.
 */
interface HttpDataSource : DataSource {
    fun setRequestProperty(name: String, value: String)
    fun clearRequestProperty(name: String)
    fun clearAllRequestProperties()
    fun getResponseCode(): Int

    interface Factory : DataSource.Factory {
        override fun createDataSource(): HttpDataSource
        fun setDefaultRequestProperties(defaultRequestProperties: Map<String, String>): Factory
    }

    /** Request headers by name; u() sets one. */
    class RequestProperties {
        private val properties = LinkedHashMap<String, String>()
        private var snapshot: Map<String, String>? = null

        @Synchronized
        fun u(name: String, value: String?) {
            snapshot = null
            if (value == null) properties.remove(name) else properties[name] = value
        }

        fun set(name: String, value: String?) = u(name, value)

        @Synchronized
        fun set(values: Map<String, String>) {
            snapshot = null
            properties.putAll(values)
        }

        @Synchronized
        fun remove(name: String) {
            snapshot = null
            properties.remove(name)
        }

        @Synchronized
        fun clear() {
            snapshot = null
            properties.clear()
        }

        @Synchronized
        fun getSnapshot(): Map<String, String> = snapshot ?: LinkedHashMap(properties).also { snapshot = it }
    }

    open class HttpDataSourceException(
        message: String?,
        cause: Throwable?,
        @JvmField val dataSpec: DataSpec,
        reason: Int
    ) : DataSourceException(message, cause, reason)

    /** The server answered with a status outside 2xx. */
    class InvalidResponseCodeException(
        @JvmField val responseCode: Int,
        @JvmField val responseMessage: String?,
        @JvmField val headerFields: Map<String, List<String>>,
        dataSpec: DataSpec,
        @JvmField val responseBody: ByteArray
    ) : HttpDataSourceException(
        "Response code: $responseCode", null, dataSpec, PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS
    )
}

class DefaultHttpDataSource(
    private val userAgent: String?,
    private val connectTimeoutMs: Int,
    private val readTimeoutMs: Int,
    private val allowCrossProtocolRedirects: Boolean,
    private val defaultRequestProperties: HttpDataSource.RequestProperties?
) : HttpDataSource {

    private val requestProperties = HttpDataSource.RequestProperties()
    private var connection: HttpURLConnection? = null
    private var input: InputStream? = null
    private var dataSpec: DataSpec? = null
    private var bytesToRead = C.LENGTH_UNSET.toLong()
    private var bytesRead = 0L
    private var responseCode = -1

    override fun setRequestProperty(name: String, value: String) = requestProperties.u(name, value)

    override fun clearRequestProperty(name: String) = requestProperties.remove(name)

    override fun clearAllRequestProperties() = requestProperties.clear()

    override fun getResponseCode(): Int = responseCode

    override fun getUri(): Uri? = connection?.let { Uri.parse(it.url.toString()) } ?: dataSpec?.uri

    override fun getResponseHeaders(): Map<String, List<String>> =
        connection?.headerFields?.filterKeys { it != null } ?: emptyMap()

    override fun open(dataSpec: DataSpec): Long {
        this.dataSpec = dataSpec
        bytesRead = 0
        val conn = try {
            connect(dataSpec)
        } catch (e: IOException) {
            throw HttpDataSource.HttpDataSourceException(
                "Unable to connect to ${dataSpec.uri}", e, dataSpec,
                if (e is SocketTimeoutException) PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
                else PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED
            )
        }
        connection = conn
        responseCode = conn.responseCode
        // A 416 is not special-cased: media3 opens it as empty when Content-Range gives a size
        // equal to dataSpec.position, while this stub throws.
        if (responseCode !in 200..299) {
            val body = try {
                conn.errorStream?.use { it.readBytes() } ?: ByteArray(0)
            } catch (e: IOException) {
                ByteArray(0)
            }
            val headers = getResponseHeaders()
            closeConnection()
            throw HttpDataSource.InvalidResponseCodeException(responseCode, conn.responseMessage, headers, dataSpec, body)
        }
        val contentLength = conn.getHeaderField("Content-Length")?.toLongOrNull() ?: C.LENGTH_UNSET.toLong()
        // Only Content-Length is read, and a 200 answer to a range request is read from byte 0.
        // Media3 also uses Content-Range and skips the first dataSpec.position bytes when the
        // server ignored the range.
        bytesToRead = if (dataSpec.length != C.LENGTH_UNSET.toLong()) dataSpec.length else contentLength
        input = conn.inputStream
        return bytesToRead
    }

    private fun connect(dataSpec: DataSpec): HttpURLConnection {
        var url = URL(dataSpec.uri.toString())
        var redirects = 0
        while (true) {
            val conn = url.openConnection() as HttpURLConnection
            conn.connectTimeout = connectTimeoutMs
            conn.readTimeout = readTimeoutMs
            conn.instanceFollowRedirects = false
            defaultRequestProperties?.getSnapshot()?.forEach { (k, v) -> conn.setRequestProperty(k, v) }
            requestProperties.getSnapshot().forEach { (k, v) -> conn.setRequestProperty(k, v) }
            dataSpec.httpRequestHeaders.forEach { (k, v) -> conn.setRequestProperty(k, v) }
            if (userAgent != null) conn.setRequestProperty("User-Agent", userAgent)
            if (dataSpec.position != 0L || dataSpec.length != C.LENGTH_UNSET.toLong()) {
                val end = if (dataSpec.length == C.LENGTH_UNSET.toLong()) "" else "${dataSpec.position + dataSpec.length - 1}"
                conn.setRequestProperty("Range", "bytes=${dataSpec.position}-$end")
            }
            val code = conn.responseCode
            // Codes 305 and 306 count as redirects here, unlike media3, which follows only 300 to
            // 303, 307 and 308. After 20 hops the 3xx connection is returned, so open() throws
            // InvalidResponseCodeException, where media3 throws a too-many-redirects error.
            if (code in 300..308 && code != 304 && redirects < 20) {
                // A redirect without Location is returned as is and ends in
                // InvalidResponseCodeException, where media3 throws a null-location error.
                val location = conn.getHeaderField("Location") ?: return conn
                val next = URL(url, location)
                if (next.protocol != url.protocol && !allowCrossProtocolRedirects) {
                    throw IOException("Unsupported cross-protocol redirect to $next")
                }
                conn.disconnect()
                url = next
                redirects++
                continue
            }
            return conn
        }
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        val stream = input ?: throw IOException("Not open")
        if (length == 0) return 0
        var toRead = length
        if (bytesToRead != C.LENGTH_UNSET.toLong()) {
            val remaining = bytesToRead - bytesRead
            if (remaining <= 0) return C.RESULT_END_OF_INPUT
            toRead = minOf(toRead.toLong(), remaining).toInt()
        }
        val read = try {
            stream.read(buffer, offset, toRead)
        } catch (e: IOException) {
            throw HttpDataSource.HttpDataSourceException(
                "Read failed", e, checkNotNull(dataSpec), PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED
            )
        }
        if (read == -1) return C.RESULT_END_OF_INPUT
        bytesRead += read
        return read
    }

    override fun close() {
        try {
            input?.close()
        } catch (e: IOException) {
            // the connection is dropped below either way
        } finally {
            input = null
            closeConnection()
        }
    }

    private fun closeConnection() {
        connection?.disconnect()
        connection = null
    }

    class Factory : HttpDataSource.Factory {
        private val defaultRequestProperties = HttpDataSource.RequestProperties()
        private var userAgent: String? = null
        private var connectTimeoutMs = DEFAULT_CONNECT_TIMEOUT_MILLIS
        private var readTimeoutMs = DEFAULT_READ_TIMEOUT_MILLIS
        private var allowCrossProtocolRedirects = false

        override fun setDefaultRequestProperties(defaultRequestProperties: Map<String, String>): Factory = apply {
            this.defaultRequestProperties.clear()
            this.defaultRequestProperties.set(defaultRequestProperties)
        }

        fun setUserAgent(userAgent: String?): Factory = apply { this.userAgent = userAgent }

        fun setConnectTimeoutMs(connectTimeoutMs: Int): Factory = apply { this.connectTimeoutMs = connectTimeoutMs }

        fun setReadTimeoutMs(readTimeoutMs: Int): Factory = apply { this.readTimeoutMs = readTimeoutMs }

        fun setAllowCrossProtocolRedirects(allow: Boolean): Factory = apply { this.allowCrossProtocolRedirects = allow }

        override fun createDataSource(): DefaultHttpDataSource = DefaultHttpDataSource(
            userAgent, connectTimeoutMs, readTimeoutMs, allowCrossProtocolRedirects, defaultRequestProperties
        )
    }

    companion object {
        const val DEFAULT_CONNECT_TIMEOUT_MILLIS = 8000
        const val DEFAULT_READ_TIMEOUT_MILLIS = 8000
    }
}
