// A small working replacement, on this machine, for the bundled ad SDK's server
// (https://api.sdk.example/, a reserved name that cannot be reached). The SDK is pointed at it with
// the system property "zenvovel.api.url" (read where the SDK defines its base URL). It serves
// JDK HttpServer on the loopback address and answers from a JSON data file that the run gives it:
//   {"assetKeys": ["..."],                      optional: the asset keys it knows
//    "config": {"networks": [{"name": "...", "extras": {"values": {...}}}],
//               "consent": {"consent": true, "source": "SERVER"}, "requiresConsent": false}}
// POST /config answers {"success": true, "result": <config>}; POST /ad answers "no fill"
// ({"success": false, "error": {"code": 3, "message": "No fill"}}); a request with an asset key the
// file does not list is refused (code 401); any other path is 404. Every request is kept in
// [requests]. From a shell: AdServer <data file> [port] prints its URL and serves until stopped.
package servers.adserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class AdServer private constructor(private val data: JsonObject, port: Int) : AutoCloseable {
    /** A request as the server received it. */
    data class Request(val path: String, val body: JsonObject)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val requests: MutableList<Request> = CopyOnWriteArrayList()

    /** The base URL to give the SDK. */
    val url: String get() = "http://${server.address.address.hostAddress}:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val body = runCatching { JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject }.getOrNull() ?: JsonObject()
        requests += Request(path, body)
        if (exchange.requestMethod != "POST" || path !in setOf("/config", "/ad", "/consent")) {
            return reply(exchange, 404, JsonObject().apply { addProperty("message", "Not found") })
        }
        val known = data.getAsJsonArray("assetKeys")
        val assetKey = body.get("assetKey")?.takeIf { it.isJsonPrimitive }?.asString
        if (known != null && known.none { it.asString == assetKey }) {
            return reply(exchange, 200, failure(401, "Unknown asset key"))
        }
        val answer = when (path) {
            "/config" -> JsonObject().apply {
                addProperty("success", true)
                add("result", data.getAsJsonObject("config") ?: JsonObject())
            }
            "/consent" -> JsonObject().apply { addProperty("success", true) }
            else -> failure(3, "No fill")
        }
        reply(exchange, 200, answer)
    }

    private fun failure(code: Int, message: String) = JsonObject().apply {
        addProperty("success", false)
        add("error", JsonObject().apply {
            addProperty("code", code)
            addProperty("message", message)
        })
    }

    private fun reply(exchange: HttpExchange, status: Int, answer: JsonObject) {
        val bytes = answer.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)

    companion object {
        const val URL_PROPERTY = "zenvovel.api.url"

        /** Serves the answers of [dataFile] on [port] (0: any free port). */
        @JvmStatic
        @JvmOverloads
        fun start(dataFile: File, port: Int = 0): AdServer =
            AdServer(JsonParser.parseString(dataFile.readText()).asJsonObject, port)

        @JvmStatic
        fun main(args: Array<String>) {
            require(args.isNotEmpty()) { "usage: AdServer <data file> [port]" }
            val server = start(File(args[0]), args.getOrNull(1)?.toInt() ?: 0)
            println(server.url)
        }
    }
}
