// Replacement servers for the hosts the app's jobs call, which cannot be reached here: a small HTTP
// server on the loopback address (the JDK's com.sun.net.httpserver) that answers each request from
// the request itself and the data the run gives it. This file holds what they share.
package servers

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

abstract class LoopbackServer {
    private var server: HttpServer? = null

    /** The paths (with their queries) asked so far, in order. */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    /** http://127.0.0.1:port of the running server. */
    val baseUrl: String get() = "http://127.0.0.1:${checkNotNull(server) { "The server is not started" }.address.port}"

    /** 127.0.0.1:port, as a host written without a scheme. */
    val hostAndPort: String get() = baseUrl.removePrefix("http://")

    fun start(): LoopbackServer = apply {
        val created = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        created.createContext("/") { exchange -> reply(exchange) }
        created.start()
        server = created
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The answer to one request. */
    protected abstract fun answer(request: Request): Reply

    private fun reply(exchange: HttpExchange) {
        exchange.use {
            val uri = exchange.requestURI
            requests.add(uri.rawPath + (uri.rawQuery?.let { "?$it" } ?: ""))
            val request = Request(
                exchange.requestMethod,
                uri.path,
                parseQuery(uri.rawQuery),
                exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") },
                exchange.requestBody.readBytes().toString(Charsets.UTF_8),
                exchange.requestHeaders.getFirst("Host") ?: hostAndPort,
            )
            val reply = try {
                answer(request)
            } catch (e: Exception) {
                Reply.text(500, "Server error: ${e.message}")
            }
            exchange.responseHeaders.add("Content-Type", reply.type)
            exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
            if (reply.body.isNotEmpty()) exchange.responseBody.write(reply.body)
        }
    }

    private fun parseQuery(query: String?): Map<String, String> =
        query.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
            val name = pair.substringBefore('=')
            val value = if ('=' in pair) pair.substringAfter('=') else ""
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    class Request(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        /** Header names in lower case. */
        val headers: Map<String, String>,
        val body: String,
        /** The Host header: the address the client used. */
        val host: String,
    )

    class Reply(val status: Int, val type: String, val body: ByteArray) {
        companion object {
            fun json(status: Int, json: Any): Reply = Reply(status, "application/json; charset=utf-8", json.toString().toByteArray())

            fun text(status: Int, text: String, type: String = "text/plain; charset=utf-8"): Reply =
                Reply(status, type, text.toByteArray())
        }
    }
}
