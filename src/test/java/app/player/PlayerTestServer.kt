/*
 * Serves fixed HLS playlists from memory over a loopback HTTP server on a free port, and records
 * every requested path in order so that tests can count reloads. The live master playlist lists
 * two video variants that share two audio renditions. The movie playlist has three 10-second
 * segments and an end tag, so it plays as a 30-second on-demand item. The companion resets the two
 * players held in PlayerHolder between tests.
 */
package app.player

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/** A loopback HTTP server with a tiny HLS channel (two qualities, two audio tracks) and a 30 s movie. */
class PlayerTestServer : AutoCloseable {
    /**
     * Written from the server's handler thread and read from the test thread, so it is a
     * copy-on-write list.
     */
    val requests = CopyOnWriteArrayList<String>()
    private val files = mapOf(
        "/live/channel.m3u8" to """
            #EXTM3U
            #EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID="aud",NAME="English",LANGUAGE="en",DEFAULT=YES,URI="en.m3u8"
            #EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID="aud",NAME="Spanish",LANGUAGE="es",URI="es.m3u8"
            #EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS="avc1.4d401e,mp4a.40.2",AUDIO="aud"
            low.m3u8
            #EXT-X-STREAM-INF:BANDWIDTH=2400000,RESOLUTION=1280x720,CODECS="avc1.4d401f,mp4a.40.2",AUDIO="aud"
            high.m3u8
        """.trimIndent(),
        "/live/low.m3u8" to "#EXTM3U\n#EXT-X-TARGETDURATION:6\n#EXTINF:6.0,\nseg1.ts\n",
        "/vod/movie.m3u8" to "#EXTM3U\n#EXT-X-TARGETDURATION:10\n" +
            "#EXTINF:10.0,\na.ts\n#EXTINF:10.0,\nb.ts\n#EXTINF:10.0,\nc.ts\n#EXT-X-ENDLIST\n",
    )
    /**
     * Port 0 takes any free port on the loopback address; url() reads back the one that was
     * chosen.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requests.add(exchange.requestURI.path)
            val body = files[exchange.requestURI.path]?.toByteArray()
            // A path missing from the map gets 404, and a length of -1 tells HttpServer to send no
            // body; a known path gets its exact byte count.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1L)
            body?.let { exchange.responseBody.write(it) }
            // Closing ends the exchange, so the client sees the complete response.
            exchange.close()
        }
        start()
    }

    fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    /**
     * A delay of 0 stops the server without waiting for open exchanges.
     */
    override fun close() = server.stop(0)

    companion object {
        /** Releases both players, as a new process would start without them. */
        fun releasePlayers() {
            for (controller in listOf(PlayerHolder.primary, PlayerHolder.secondary)) {
                controller.exoPlayer?.release()
                controller.player = null
                controller.currentStream = null
                // Restores the retry count to 3, the value the error test counts reloads against.
                controller.retryCount = 3
            }
            PlayerHolder.flag = false
        }
    }
}
