/*
 * Subscribes to a device's events with a raw HTTP SUBSCRIBE request that carries a SOAP body. The
 * request goes to the host, port and path parsed from the device's eventUrl and asks the renderer
 * to call back this host's eventPort at /ssdp. The whole response is read, and each line holding
 * SID sets the subscriptionId of the matching device in mediaList. An unusable endpoint ends the
 * call without sending anything, and network errors are only printed.
 */
package app.cast

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.Socket

suspend fun subscribeTask(self: DlnaRenderer, media: DlnaDevice) {
    val callbackUrl = "http://" + NetworkUtils.getLocalIpAddress() + ":${DlnaSettings.eventPort}/ssdp"
    val parsedUri = NetworkUtils.parseEndpoint(media.eventUrl)
    val path = parsedUri.path ?: return
    val server = parsedUri.ip ?: return
    val port = parsedUri.port
    // Ports below 1 stop the call before any socket is opened.
    if (port < 1) return
    val body = """<?xml version='1.0' encoding='UTF-8' standalone='yes' ?>
        <s:Envelope xmlns:s="http://schemas.xmlsoap.org/soap/envelope/" s:encodingStyle="http://schemas.xmlsoap.org/soap/encoding/">
        <s:Body>
        <u:Subscribe xmlns:u="urn:schemas-upnp-org:service:serviceType:v">
        <e:URL>$callbackUrl</e:URL>
        </u:Subscribe>
        </s:Body>
        </s:Envelope>
        """.trimIndent()
    val sb = StringBuilder().apply {
        append("SUBSCRIBE $path HTTP/1.1")
        append("\r\n")
        append("Host: $server:${port}")
        append("\r\n")
        append("CALLBACK: <$callbackUrl>")
        append("\r\n")
        append("NT: upnp:event\r\nTIMEOUT: Second-1800\r\n")
        append("Content-Length: ${body.length}")
        append("\r\n\r\n")
    }
    try {
        Socket(server, port).let { socket ->
            val out = socket.getOutputStream()
            out.write(sb.toString().toByteArray(Charsets.UTF_8))
            out.write(body.toByteArray(Charsets.UTF_8))
            out.flush()
            val reader = BufferedReader(InputStreamReader(socket.getInputStream()))
            // Reads until the renderer closes the stream, so a later SID line overwrites the value
            // stored from an earlier one.
            while (true) {
                val line = reader.readLine() ?: break
                if (line.contains("SID", false) || line.contains("sid", false)) {
                    val divided = line.split(":")
                    if (divided.size > 1) {
                        // Store the subscription id returned by the renderer on the matching device
                        val found = self.mediaList.indexOfFirst { it.deviceId == media.deviceId }
                        val item = self.mediaList.get(found)
                        // Keeps everything after the first colon, so "SID: uuid:abc" stores
                        // "uuid:abc".
                        item.subscriptionId = line.substringAfter(":").trim()
                    }
                }
            }
            socket.close()
        }
    } catch (e: Exception) {
        e.printStackTrace()

    }
}
