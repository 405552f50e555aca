// The app's local proxy for casting (missing from the first commit, written from CastOrPlayAction,
// ClientSocketHandler and ProxyRequest): a cast device that cannot send a track's HTTP headers asks
// this proxy for "/?url=<the stream's URL>"; the proxy fetches the stream with the headers the app
// set for the track being cast ([headers]) and the Range the device asked for, and passes the
// answer on. It fetches only a URL that the app sent through a cast proxy ([issued]). [start]
// accepts devices on [port], one ClientSocketHandler per connection.
package app.ads

import java.io.BufferedReader
import java.io.Closeable
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.Socket
import java.net.URI
import java.net.URL
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

enum class ProxyMethod { GET, HEAD }

class CastSettings @JvmOverloads constructor(port: Int = 0) : Closeable {
    private val serverSocket = ServerSocket(port)
    private val executor: ExecutorService = Executors.newCachedThreadPool { task ->
        Thread(task, "CastProxy").apply { isDaemon = true }
    }

    val port: Int get() = serverSocket.localPort

    fun start() {
        executor.execute {
            while (!serverSocket.isClosed) {
                val client = runCatching { serverSocket.accept() }.getOrNull() ?: break
                executor.execute { ClientSocketHandler(this, client).handle() }
            }
        }
    }

    override fun close() {
        serverSocket.close()
        executor.shutdownNow()
    }

    companion object {
        /** The HTTP headers of the track being cast, sent with every stream request. */
        @JvmStatic
        @Volatile
        var headers: Map<String, String>? = null

        /** The URLs the app sent through a cast proxy (the media cast, a proxied playlist's entries). */
        @JvmStatic
        val issued: MutableSet<String> = ConcurrentHashMap.newKeySet()

        /** Answers one device's request on [client], then closes it. */
        @JvmStatic
        @Throws(IOException::class)
        fun handleClient(server: CastSettings, client: Socket) {
            client.use { socket ->
                val request = readRequest(BufferedReader(InputStreamReader(socket.getInputStream()))) ?: return
                if (request.url !in issued) return
                val output = socket.getOutputStream()
                val connection = URL(request.url).openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = request.method.name
                    headers?.forEach { (name, value) -> connection.setRequestProperty(name, value) }
                    if (request.range.isNotEmpty()) connection.setRequestProperty("Range", request.range)
                    val status = connection.responseCode
                    val head = StringBuilder("HTTP/1.1 $status ${connection.responseMessage ?: ""}\r\n")
                    for (name in listOf("Content-Type", "Content-Length", "Content-Range", "Accept-Ranges")) {
                        connection.getHeaderField(name)?.let { head.append("$name: $it\r\n") }
                    }
                    head.append("Connection: close\r\n\r\n")
                    output.write(head.toString().toByteArray())
                    if (request.method == ProxyMethod.GET) {
                        (if (status >= 400) connection.errorStream else connection.inputStream)?.use { it.copyTo(output) }
                    }
                    output.flush()
                } finally {
                    connection.disconnect()
                }
            }
        }

        private fun readRequest(reader: BufferedReader): ProxyRequest? {
            val line = reader.readLine() ?: return null
            val parts = line.split(' ')
            if (parts.size < 2) return null
            val method = ProxyMethod.entries.firstOrNull { it.name == parts[0] } ?: return null
            var range = ""
            while (true) {
                val header = reader.readLine() ?: break
                if (header.isEmpty()) break
                if (header.startsWith("Range:", ignoreCase = true)) range = header.substringAfter(':').trim()
            }
            val query = URI(parts[1]).rawQuery ?: return null
            val url = query.split('&').firstOrNull { it.startsWith("url=") }?.substringAfter("url=") ?: return null
            return ProxyRequest(URLDecoder.decode(url, "UTF-8"), method, range)
        }
    }
}
