// A small working replacement, on this machine, for a DLNA media renderer (a TV on the network). The
// app finds renderers by SSDP on 239.255.255.250:1900 and takes its own address from the network
// interfaces; the system properties "rallerel.ssdp.address" (host:port the M-SEARCH is sent to),
// "rallerel.local.address" (the address the app gives the renderer for events and the proxy) and
// "rallerel.dlna.eventPort" (the app's event listener, 5789) point them at this machine.
// It serves on the loopback address:
// - SSDP: answers an M-SEARCH for ssdp:all, upnp:rootdevice, the MediaRenderer device type or the
//   AVTransport service with a unicast reply whose LOCATION is the description;
// - GET /dev/description.xml: the device description (friendlyName, modelName, UDN, the AVTransport
//   service with controlURL and eventSubURL given from the host's root);
// - POST /upnp/control/AVTransport1: AVTransport SOAP (SetAVTransportURI, Play, Stop, Pause, Seek,
//   GetTransportInfo, GetMediaInfo). The body's action element must be the SOAPAction's action and
//   parse as XML; a refused action is a 500 UPnP fault (401 invalid action, 402 invalid args, 701
//   transition not available). The calls set [transportState], [currentUri], [metadata], [position];
// - SUBSCRIBE / UNSUBSCRIBE /upnp/event/AVTransport1 (GENA): a subscription gets a SID; every change
//   of state is sent to each subscriber's CALLBACK as a NOTIFY with a LastChange event.
// Every request is kept in [requests]. [failing] makes it close connections without answering (a
// renderer that stopped answering). From a shell: DlnaRendererServer [name] serves until stopped
// and prints the settings to give the app.
package servers.dlna

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketTimeoutException
import java.net.URI
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element

class DlnaRendererServer @JvmOverloads constructor(
    val friendlyName: String = "Living room TV",
    val modelName: String = "Renderer",
    ssdpPort: Int = 0,
    httpPort: Int = 0,
) : AutoCloseable {
    /** A request as the renderer received it (HTTP method and path, headers with lower-case names, body). */
    data class Request(val method: String, val path: String, val headers: Map<String, String>, val body: String)

    /** An event subscription: where NOTIFY goes, and the sequence number of the next event. */
    class Subscription(val sid: String, val callback: String) {
        val seq = AtomicInteger(0)
    }

    private val loopback = InetAddress.getLoopbackAddress()
    private val ssdp = DatagramSocket(InetSocketAddress(loopback, ssdpPort))
    private val http = ServerSocket(httpPort, 50, loopback)
    private val executor: ExecutorService = Executors.newCachedThreadPool { task ->
        Thread(task, "DlnaRenderer").apply { isDaemon = true }
    }
    private val lock = Any()

    val udn: String = "uuid:" + UUID.nameUUIDFromBytes(friendlyName.toByteArray())
    val requests: MutableList<Request> = CopyOnWriteArrayList()
    val subscriptions: MutableList<Subscription> = CopyOnWriteArrayList()

    /** M-SEARCH requests answered. */
    val searches = AtomicInteger(0)

    /** Closes connections without answering while true. */
    @Volatile
    var failing = false

    @Volatile
    var transportState = "NO_MEDIA_PRESENT"
        private set

    @Volatile
    var currentUri = ""
        private set

    @Volatile
    var metadata = ""
        private set

    /** The playback position in milliseconds, as the last Seek or Stop left it. */
    @Volatile
    var position = 0L
        private set

    /** "host:port" to give the app as rallerel.ssdp.address. */
    val ssdpAddress: String get() = "${loopback.hostAddress}:${ssdp.localPort}"

    val baseUrl: String get() = "http://${loopback.hostAddress}:${http.localPort}"

    val descriptionUrl: String get() = "$baseUrl$DESCRIPTION_PATH"

    init {
        executor.execute { answerSearches() }
        executor.execute {
            while (!http.isClosed) {
                val client = runCatching { http.accept() }.getOrNull() ?: break
                executor.execute { serve(client) }
            }
        }
    }

    /** Changes the state as the TV's own remote would, and tells the subscribers. */
    fun changeState(state: String) {
        synchronized(lock) { transportState = state }
        notifySubscribers()
    }

    override fun close() {
        ssdp.close()
        http.close()
        executor.shutdownNow()
    }

    private fun answerSearches() {
        val buffer = ByteArray(2048)
        while (!ssdp.isClosed) {
            val packet = DatagramPacket(buffer, buffer.size)
            if (runCatching { ssdp.receive(packet) }.isFailure) break
            val text = String(packet.data, 0, packet.length, Charsets.UTF_8)
            val lines = text.split("\r\n")
            if (!lines[0].startsWith("M-SEARCH")) continue
            val headers = headerMap(lines.drop(1))
            if (headers["man"] != "\"ssdp:discover\"") continue
            val st = headers["st"] ?: continue
            if (st !in SEARCH_TARGETS) continue
            searches.incrementAndGet()
            val reply = "HTTP/1.1 200 OK\r\n" +
                "CACHE-CONTROL: max-age=1800\r\n" +
                "EXT:\r\n" +
                "LOCATION: $descriptionUrl\r\n" +
                "SERVER: Linux/6 UPnP/1.0 $modelName/1.0\r\n" +
                "ST: $st\r\n" +
                "USN: $udn::$st\r\n\r\n"
            val bytes = reply.toByteArray(Charsets.UTF_8)
            runCatching { ssdp.send(DatagramPacket(bytes, bytes.size, packet.socketAddress)) }
        }
    }

    private fun serve(client: Socket) {
        client.use { socket ->
            socket.soTimeout = 5000
            val request = runCatching { readRequest(socket.getInputStream()) }.getOrNull() ?: return
            requests.add(request)
            if (failing) return
            val (status, headers, body) = when {
                request.method == "GET" && request.path == DESCRIPTION_PATH ->
                    Triple(200, mapOf("Content-Type" to "text/xml; charset=\"utf-8\""), description())
                request.method == "POST" && request.path == CONTROL_PATH -> control(request)
                request.method == "SUBSCRIBE" && request.path == EVENT_PATH -> subscribe(request)
                request.method == "UNSUBSCRIBE" && request.path == EVENT_PATH -> unsubscribe(request)
                else -> Triple(404, emptyMap(), "")
            }
            val bytes = body.toByteArray(Charsets.UTF_8)
            val head = StringBuilder("HTTP/1.1 $status ${reason(status)}\r\n")
            headers.forEach { (name, value) -> head.append("$name: $value\r\n") }
            head.append("Content-Length: ${bytes.size}\r\nConnection: close\r\n\r\n")
            runCatching {
                val out = socket.getOutputStream()
                out.write(head.toString().toByteArray(Charsets.UTF_8))
                out.write(bytes)
                out.flush()
            }
            // A state change is told to the subscribers once the action is answered.
            val action = request.headers["soapaction"].orEmpty()
            if (request.path == CONTROL_PATH && status == 200 && !action.contains("#Get")) notifySubscribers()
        }
    }

    private fun description(): String =
        "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
            "<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><specVersion><major>1</major><minor>0</minor></specVersion>" +
            "<device><deviceType>$DEVICE_TYPE</deviceType><friendlyName>${escape(friendlyName)}</friendlyName>" +
            "<manufacturer>Rallerel</manufacturer><modelName>${escape(modelName)}</modelName><UDN>$udn</UDN>" +
            "<serviceList><service><serviceType>$SERVICE_TYPE</serviceType>" +
            "<serviceId>urn:upnp-org:serviceId:AVTransport</serviceId><SCPDURL>/upnp/AVTransport.xml</SCPDURL>" +
            "<controlURL>$CONTROL_PATH</controlURL><eventSubURL>$EVENT_PATH</eventSubURL></service></serviceList>" +
            "</device></root>"

    /** Runs one AVTransport action; answers its SOAP response or a UPnP fault. */
    private fun control(request: Request): Triple<Int, Map<String, String>, String> {
        val action = request.headers["soapaction"]?.trim('"')?.substringAfter('#') ?: return fault(401)
        val element = actionElement(request.body) ?: return fault(402)
        if (action !in ACTIONS || element.localName != action || element.namespaceURI != SERVICE_TYPE) return fault(401)
        val args = LinkedHashMap<String, String>()
        val children = element.childNodes
        for (i in 0 until children.length) {
            val child = children.item(i) as? Element ?: continue
            args[child.localName ?: child.tagName] = child.textContent
        }
        if (args["InstanceID"] != "0") return fault(402)
        val out = LinkedHashMap<String, String>()
        synchronized(lock) {
            when (action) {
                "SetAVTransportURI" -> {
                    val uri = args["CurrentURI"].orEmpty()
                    if (uri.isEmpty() || runCatching { URI(uri) }.isFailure) return fault(402)
                    currentUri = uri
                    metadata = args["CurrentURIMetaData"].orEmpty()
                    position = 0L
                    transportState = "STOPPED"
                }
                "Play" -> {
                    if (currentUri.isEmpty()) return fault(701)
                    transportState = "PLAYING"
                }
                "Pause" -> {
                    if (transportState != "PLAYING") return fault(701)
                    transportState = "PAUSED_PLAYBACK"
                }
                "Stop" -> {
                    if (currentUri.isEmpty()) return fault(701)
                    transportState = "STOPPED"
                    position = 0L
                }
                "Seek" -> {
                    if (currentUri.isEmpty()) return fault(701)
                    if (args["Unit"] != "REL_TIME" && args["Unit"] != "ABS_TIME") return fault(710)
                    position = parseTime(args["Target"].orEmpty()) ?: return fault(711)
                }
                "GetTransportInfo" -> {
                    out["CurrentTransportState"] = transportState
                    out["CurrentTransportStatus"] = "OK"
                    out["CurrentSpeed"] = "1"
                }
                "GetMediaInfo" -> {
                    out["NrTracks"] = if (currentUri.isEmpty()) "0" else "1"
                    out["MediaDuration"] = "00:00:00"
                    out["CurrentURI"] = currentUri
                    out["CurrentURIMetaData"] = metadata
                    out["NextURI"] = ""
                    out["NextURIMetaData"] = ""
                    out["PlayMedium"] = "NETWORK"
                    out["RecordMedium"] = "NOT_IMPLEMENTED"
                    out["WriteStatus"] = "NOT_IMPLEMENTED"
                }
            }
        }
        val body = StringBuilder("<u:${action}Response xmlns:u=\"$SERVICE_TYPE\">")
        out.forEach { (name, value) -> body.append("<$name>${escape(value)}</$name>") }
        body.append("</u:${action}Response>")
        return Triple(200, SOAP_HEADERS, envelope(body.toString()))
    }

    /** The first element in the SOAP body, or null when the body is not a SOAP envelope in XML. */
    private fun actionElement(body: String): Element? {
        val doc = runCatching {
            DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
                .newDocumentBuilder().parse(ByteArrayInputStream(body.toByteArray(Charsets.UTF_8)))
        }.getOrNull() ?: return null
        val bodies = doc.getElementsByTagNameNS(SOAP_NS, "Body")
        if (bodies.length == 0) return null
        val nodes = bodies.item(0).childNodes
        return (0 until nodes.length).map { nodes.item(it) }.filterIsInstance<Element>().firstOrNull()
    }

    private fun subscribe(request: Request): Triple<Int, Map<String, String>, String> {
        val sid = request.headers["sid"]
        if (sid != null) {
            // A renewal names its subscription and nothing else.
            if (subscriptions.none { it.sid == sid }) return Triple(412, emptyMap(), "")
            return Triple(200, mapOf("SID" to sid, "TIMEOUT" to "Second-1800"), "")
        }
        val callback = request.headers["callback"]?.let { Regex("<([^>]+)>").find(it)?.groupValues?.get(1) }
        if (request.headers["nt"] != "upnp:event" || callback == null) return Triple(412, emptyMap(), "")
        val subscription = Subscription("uuid:" + UUID.randomUUID(), callback)
        subscriptions.add(subscription)
        // The initial event carries the current state.
        executor.execute { notify(subscription, lastChange()) }
        return Triple(200, mapOf("SID" to subscription.sid, "TIMEOUT" to "Second-1800", "SERVER" to "Linux UPnP/1.0"), "")
    }

    private fun unsubscribe(request: Request): Triple<Int, Map<String, String>, String> {
        val sid = request.headers["sid"]?.trim()
        val found = subscriptions.firstOrNull { it.sid == sid } ?: return Triple(412, emptyMap(), "")
        subscriptions.remove(found)
        return Triple(200, emptyMap(), "")
    }

    private fun lastChange(): String = synchronized(lock) {
        "<Event xmlns=\"urn:schemas-upnp-org:metadata-1-0/AVT/\"><InstanceID val=\"0\">" +
            "<TransportState val=\"$transportState\"/><AVTransportURI val=\"${escape(currentUri)}\"/>" +
            "</InstanceID></Event>"
    }

    private fun notifySubscribers() {
        val event = lastChange()
        subscriptions.forEach { subscription -> executor.execute { notify(subscription, event) } }
    }

    /** Sends one GENA NOTIFY to the subscriber's callback URL; a subscriber that does not answer is left as it is. */
    private fun notify(subscription: Subscription, event: String) {
        val uri = runCatching { URI(subscription.callback) }.getOrNull() ?: return
        val body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
            "<e:propertyset xmlns:e=\"urn:schemas-upnp-org:event-1-0\"><e:property>" +
            "<LastChange>${escape(event)}</LastChange></e:property></e:propertyset>"
        val bytes = body.toByteArray(Charsets.UTF_8)
        val port = if (uri.port == -1) 80 else uri.port
        val head = "NOTIFY ${uri.rawPath.ifEmpty { "/" }} HTTP/1.1\r\nHOST: ${uri.host}:$port\r\n" +
            "CONTENT-TYPE: text/xml; charset=\"utf-8\"\r\nNT: upnp:event\r\nNTS: upnp:propchange\r\n" +
            "SID: ${subscription.sid}\r\nSEQ: ${subscription.seq.getAndIncrement()}\r\n" +
            "CONTENT-LENGTH: ${bytes.size}\r\n\r\n"
        runCatching {
            Socket(uri.host, port).use { socket ->
                socket.soTimeout = 5000
                val out = socket.getOutputStream()
                out.write(head.toByteArray(Charsets.UTF_8) + bytes)
                out.flush()
                socket.shutdownOutput()
                runCatching { socket.getInputStream().readBytes() }
            }
        }
    }

    companion object {
        const val DESCRIPTION_PATH = "/dev/description.xml"
        const val CONTROL_PATH = "/upnp/control/AVTransport1"
        const val EVENT_PATH = "/upnp/event/AVTransport1"
        const val DEVICE_TYPE = "urn:schemas-upnp-org:device:MediaRenderer:1"
        const val SERVICE_TYPE = "urn:schemas-upnp-org:service:AVTransport:1"
        private const val SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/"
        private val SEARCH_TARGETS = setOf("ssdp:all", "upnp:rootdevice", DEVICE_TYPE, SERVICE_TYPE)
        private val ACTIONS = setOf("SetAVTransportURI", "Play", "Stop", "Pause", "Seek", "GetTransportInfo", "GetMediaInfo")
        private val SOAP_HEADERS = mapOf("Content-Type" to "text/xml; charset=\"utf-8\"", "EXT" to "")
        private val ERRORS = mapOf(
            401 to "Invalid Action", 402 to "Invalid Args", 701 to "Transition not available",
            710 to "Seek mode not supported", 711 to "Illegal seek target",
        )

        private fun fault(code: Int): Triple<Int, Map<String, String>, String> = Triple(
            500, SOAP_HEADERS, envelope(
                "<s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail>" +
                    "<UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>$code</errorCode>" +
                    "<errorDescription>${ERRORS[code]}</errorDescription></UPnPError></detail></s:Fault>"
            )
        )

        private fun envelope(body: String) = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
            "<s:Envelope xmlns:s=\"$SOAP_NS\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">" +
            "<s:Body>$body</s:Body></s:Envelope>"

        private fun reason(status: Int) = when (status) {
            200 -> "OK"; 404 -> "Not Found"; 412 -> "Precondition Failed"; else -> "Internal Server Error"
        }

        fun escape(text: String): String = text.replace("&", "&amp;").replace("<", "&lt;")
            .replace(">", "&gt;").replace("\"", "&quot;")

        /** "H:MM:SS" with optional fraction, in milliseconds. */
        fun parseTime(target: String): Long? {
            val parts = target.split(':')
            if (parts.size != 3) return null
            val h = parts[0].toLongOrNull() ?: return null
            val m = parts[1].toLongOrNull() ?: return null
            val s = parts[2].toDoubleOrNull() ?: return null
            return (h * 3600 + m * 60) * 1000 + (s * 1000).toLong()
        }

        private fun headerMap(lines: List<String>): Map<String, String> = lines.filter { ':' in it }
            .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }

        /** Reads a request line, its headers and a Content-Length body. */
        private fun readRequest(input: InputStream): Request? {
            val lines = ArrayList<String>()
            val line = StringBuilder()
            while (true) {
                val c = input.read()
                if (c == -1) return null
                if (c == '\n'.code) {
                    val text = line.toString().trimEnd('\r')
                    line.setLength(0)
                    if (text.isEmpty()) break
                    lines.add(text)
                } else line.append(c.toChar())
            }
            val start = lines.firstOrNull()?.split(' ') ?: return null
            if (start.size < 2) return null
            val headers = headerMap(lines.drop(1))
            val length = headers["content-length"]?.toIntOrNull() ?: 0
            val body = ByteArray(length)
            var read = 0
            try {
                while (read < length) {
                    val n = input.read(body, read, length - read)
                    if (n == -1) break
                    read += n
                }
            } catch (e: SocketTimeoutException) {
            }
            return Request(start[0], start[1], headers, String(body, 0, read, Charsets.UTF_8))
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = DlnaRendererServer(args.getOrElse(0) { "Living room TV" })
            println("rallerel.ssdp.address=${server.ssdpAddress}")
            println("rallerel.local.address=${InetAddress.getLoopbackAddress().hostAddress}")
            println("description: ${server.descriptionUrl}")
            Thread.currentThread().join()
        }
    }
}
