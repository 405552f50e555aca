// The local proxy of the cast service (missing from the first commit, written from CastManager.load):
// a renderer asks it for "<base><URL-encoded original>_dlna_video.m3u8" (an HLS playlist or segment)
// or "..._dlna_video.mp4" (other media); it fetches the original with the HTTP headers of the track
// being cast (CastSettings.headers) and the renderer's Range, and passes the answer on. In a
// playlist, the entries are made absolute; with [useProxy] they are sent through the proxy as well.
// Only the URLs that the app sent through it (CastSettings.issued) are fetched.
package com.rallerel.services

import app.ads.CastSettings
import app.net.NetworkUtils
import java.io.Closeable
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class DlnaProxyServer @JvmOverloads constructor(port: Int = 0) : Closeable {
    private val serverSocket = ServerSocket(port)
    private val executor: ExecutorService = Executors.newCachedThreadPool { task ->
        Thread(task, "DlnaProxy").apply { isDaemon = true }
    }

    /** Whether a playlist's entries go through the proxy too (a link's proxy mode 1). */
    @Volatile
    var useProxy = true

    val port: Int get() = serverSocket.localPort

    /** The address renderers reach the proxy at, ending with "/". */
    fun getBaseUrl(): String = "http://${NetworkUtils.getLocalIpAddress()}:$port/"

    /** The proxy's address for [url]. */
    fun proxied(url: String): String {
        CastSettings.issued.add(url)
        val suffix = if (url.endsWith(".m3u8") || url.endsWith(".ts")) PLAYLIST_SUFFIX else VIDEO_SUFFIX
        return getBaseUrl() + URLEncoder.encode(url, "utf-8") + suffix
    }

    fun start() {
        executor.execute {
            while (!serverSocket.isClosed) {
                val client = runCatching { serverSocket.accept() }.getOrNull() ?: break
                executor.execute { runCatching { answer(client) } }
            }
        }
    }

    override fun close() {
        serverSocket.close()
        executor.shutdownNow()
    }

    private fun answer(client: Socket) = client.use { socket ->
        val input = socket.getInputStream()
        val requestLine = readLine(input) ?: return
        var range = ""
        while (true) {
            val header = readLine(input) ?: break
            if (header.isEmpty()) break
            if (header.startsWith("Range:", ignoreCase = true)) range = header.substringAfter(':').trim()
        }
        val parts = requestLine.split(' ')
        val out = socket.getOutputStream()
        val original = parts.getOrNull(1)?.let { original(it) }
        if (parts.size < 2 || (parts[0] != "GET" && parts[0] != "HEAD") || original == null) {
            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
            return
        }
        val connection = URL(original).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = parts[0]
            CastSettings.headers?.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            if (range.isNotEmpty()) connection.setRequestProperty("Range", range)
            val status = connection.responseCode
            val stream = if (status >= 400) connection.errorStream else connection.inputStream
            val type = connection.contentType.orEmpty()
            val playlist = status < 300 && (original.substringBefore('?').endsWith(".m3u8") || type.contains("mpegurl"))
            val body = if (playlist) stream?.use { it.readBytes() } ?: ByteArray(0) else null
            val payload = body?.let { rewrite(String(it, Charsets.UTF_8), original).toByteArray(Charsets.UTF_8) }
            val head = StringBuilder("HTTP/1.1 $status ${connection.responseMessage.orEmpty()}\r\n")
            if (type.isNotEmpty()) head.append("Content-Type: $type\r\n")
            connection.getHeaderField("Content-Range")?.let { if (!playlist) head.append("Content-Range: $it\r\n") }
            val length = payload?.size?.toLong() ?: connection.getHeaderField("Content-Length")?.toLongOrNull() ?: -1L
            if (length >= 0) head.append("Content-Length: $length\r\n")
            head.append("Connection: close\r\n\r\n")
            out.write(head.toString().toByteArray())
            if (parts[0] == "GET") {
                if (payload != null) out.write(payload) else stream?.use { it.copyTo(out) }
            }
            out.flush()
        } finally {
            connection.disconnect()
        }
    }

    /** The original URL of a proxy path, or null when the path is not one or names a URL not sent through it. */
    private fun original(path: String): String? {
        val name = path.removePrefix("/").substringBefore('?')
        val encoded = when {
            name.endsWith(PLAYLIST_SUFFIX) -> name.removeSuffix(PLAYLIST_SUFFIX)
            name.endsWith(VIDEO_SUFFIX) -> name.removeSuffix(VIDEO_SUFFIX)
            else -> return null
        }
        val url = URLDecoder.decode(encoded, "utf-8")
        return if ((url.startsWith("http://") || url.startsWith("https://")) && url in CastSettings.issued) url else null
    }

    /** A playlist with its entries (lines and URI attributes) absolute, and through the proxy with [useProxy]. */
    private fun rewrite(playlist: String, original: String): String = playlist.lines().joinToString("\n") { line ->
        when {
            line.isBlank() -> line
            line.startsWith("#") -> Regex("URI=\"([^\"]+)\"").replace(line) { "URI=\"${entry(it.groupValues[1], original)}\"" }
            else -> entry(line.trim(), original)
        }
    }

    private fun entry(reference: String, original: String): String {
        val absolute = URL(URL(original), reference).toString()
        return if (useProxy) proxied(absolute) else absolute
    }

    private fun readLine(input: InputStream): String? {
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c == -1) return if (line.isEmpty()) null else line.toString()
            if (c == '\n'.code) return line.toString().trimEnd('\r')
            line.append(c.toChar())
        }
    }

    companion object {
        const val PLAYLIST_SUFFIX = "_dlna_video.m3u8"
        const val VIDEO_SUFFIX = "_dlna_video.mp4"
    }
}
