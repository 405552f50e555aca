/*
 * Stops the renderer and then sends a raw HTTP UNSUBSCRIBE with the stored subscriptionId to the
 * current media's event endpoint. No response is read. If there is no current media or the
 * endpoint lacks a path, host or valid port, the request is skipped.
 */
package app.cast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.net.Socket

suspend fun unsubscribeTask(coroutineScope: CoroutineScope, self: DlnaRenderer) {
    with(coroutineScope) {
        // join suspends until stop() finishes, so the unsubscribe goes out only after the renderer
        // has stopped.
        launch { self.stop() }.join()
    }

    self.currentMedia?.apply {
        val parsedUri = NetworkUtils.parseEndpoint(eventUrl)

        val path = parsedUri.path ?: return@apply
        val server = parsedUri.ip ?: return@apply
        val port = parsedUri.port
        if (port < 1) return
        val sb = StringBuilder().apply {
            append("UNSUBSCRIBE $path HTTP/1.1")
            append("\r\n")
            append("Host: $server:${port}")
            append("\r\n")
            append("SID: $subscriptionId")
            append("\r\n")
            append("Content-Length: 0")
            append("\r\n\r\n")
        }
        try {
            Socket(server, port).let { socket ->
                val out = socket.getOutputStream()
                out.write(sb.toString().toByteArray(Charsets.UTF_8))
                out.write("".toByteArray(Charsets.UTF_8) )
                out.flush()
                socket.close()
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }
}
