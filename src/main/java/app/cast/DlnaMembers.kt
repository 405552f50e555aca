// The DlnaRenderer members its callers use that the first commit does not hold (written from
// CastManager, DiscoveryTask, SendDatagram, SsdpSearchLoop, SubscribeTask and UnsubscribeTask): the
// SSDP socket and the loop that receives the renderers' answers, the search, the SOAP client, and
// connect, status check, load, disconnect and the remote commands; fetchArtist and
// fetchTransportState as the top-level functions the discovery calls.
package app.cast

import androidx.lifecycle.viewModelScope
import app.dispatch.RequestConfig
import app.network2.SuccessResult
import java.io.Closeable
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.MulticastSocket
import java.net.SocketAddress
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A renderer's SSDP socket: [groupAddress] is where an M-SEARCH goes (DlnaSettings.ssdpAddress),
 * [multicastSocket] sends it and receives the answers, which come back to it by unicast.
 */
class SsdpSocket(val groupAddress: SocketAddress, val multicastSocket: DatagramSocket?) : Closeable {
    override fun close() {
        multicastSocket?.close()
    }
}

private val sockets = WeakHashMap<DlnaRenderer, SsdpSocket>()
private val searches = WeakHashMap<DlnaRenderer, Job>()

/** The renderer's SSDP socket, opened on first use; its receive loop runs until the renderer is cleared. */
val DlnaRenderer.socket: SsdpSocket
    get() = synchronized(sockets) {
        sockets.getOrPut(this) {
            val group = DlnaSettings.ssdpAddress
            val multicast = MulticastSocket(0)
            if (group.address.isMulticastAddress) multicast.timeToLive = 4
            SsdpSocket(group, multicast).also { ssdp ->
                addCloseable(ssdp)
                viewModelScope.launch(Dispatchers.IO) { receiveAnswers(ssdp) }
            }
        }
    }

/**
 * The SSDP receive loop: each answer's headers, with lower-case names ("location", "st", "usn"), go
 * to the discovery when they name a description.
 */
private fun DlnaRenderer.receiveAnswers(ssdp: SsdpSocket) {
    val socket = ssdp.multicastSocket ?: return
    val buffer = ByteArray(4096)
    while (!socket.isClosed) {
        val packet = DatagramPacket(buffer, buffer.size)
        try {
            socket.receive(packet)
        } catch (e: Exception) {
            break
        }
        val params = parseSsdpHeaders(String(packet.data, 0, packet.length, Charsets.UTF_8))
        if (params["location"] != null) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    discoveryTask(this@receiveAnswers, params)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}

/** The headers of an SSDP message, names in lower case; the first line is left out. */
fun parseSsdpHeaders(message: String): Map<String, String> = message.split("\r\n", "\n").drop(1)
    .filter { ':' in it }
    .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }

/** Sends the M-SEARCH; the answers arrive in the receive loop. */
suspend fun DlnaRenderer.MSEARCH(message: StringBuilder) {
    sendDatagram(this, message)
}

/** Starts a new search, ending the one before. */
fun DlnaRenderer.search() {
    synchronized(searches) {
        searches[this]?.cancel()
        searches[this] = viewModelScope.launch(Dispatchers.IO) { SsdpSearchLoop(this@search) }
    }
}

/** Ends the search, if one runs. */
fun DlnaRenderer.endSearch() {
    synchronized(searches) { searches.remove(this)?.cancel() }
}

/** The client that fetches renderers' descriptions. */
val DlnaRenderer.soapClient: NetworkUtils get() = NetworkUtils(3)

suspend fun fetchArtist(renderer: DlnaRenderer, device: DlnaDevice): MediaInfo = renderer.fetchArtist(device)

suspend fun fetchTransportState(renderer: DlnaRenderer, device: DlnaDevice): TransportState =
    renderer.fetchTransportState(device)

/** Forgets the state of the renderer connected before. */
suspend fun DlnaRenderer.resetState() {
    state = TransportState.UNKNOWN
    retryCount = 0
}

/** Subscribes to the renderer's events; a renderer that does not give a subscription is marked failed. */
suspend fun DlnaRenderer.connect(device: DlnaDevice) {
    subscribeTask(this, device)
    val sid = mediaList.firstOrNull { it.deviceId == device.deviceId }?.subscriptionId
    if (sid == null) {
        DeviceListener.markDeviceFailed(device)
        return
    }
    device.subscriptionId = sid
    withContext(Dispatchers.Main) {
        if (CastManager.getCurrentDevice() === device) {
            device.connectionState = ConnectionState.CONNECTED
            CastManager.connectionState.f(DiscoveryState.CONNECTED)
        }
    }
}

/** Asks the renderer its transport state once; a renderer that does not answer is marked failed. */
suspend fun DlnaRenderer.checkStatus(device: DlnaDevice) {
    val answer = fetchTransportState(device)
    if (answer == TransportState.UNKNOWN) {
        DeviceListener.markDeviceFailed(device)
        return
    }
    state = answer
    withContext(Dispatchers.Main) { CastPlayback.show(answer) }
}

/** Sends [media] to the connected renderer. */
suspend fun DlnaRenderer.start(media: app.model.MediaItem) {
    loadMedia(media)
}

/** Leaves the renderer: stops it, ends the event subscription and forgets it. */
suspend fun DlnaRenderer.stopClient() {
    coroutineScope { unsubscribeTask(this, this@stopClient) }
    currentMedia?.subscriptionId = null
    currentMedia = null
    state = TransportState.UNKNOWN
}

/** Sends one AVTransport action to the connected renderer; true when it was carried out. */
suspend fun DlnaRenderer.sendAction(message: Message): Boolean {
    val device = currentMedia ?: return false
    val request = RequestConfig()
    request.headers(message.headers)
    request.body(message.body)
    val result = request.send(device.controlUrl)
    return result is SuccessResult && result.isSuccessful
}

/** Seek to [positionMs] from the start (REL_TIME, "H:MM:SS"). */
fun NetworkUtils.buildSeekRequest(positionMs: Long): Message {
    val message = buildSoapRequest("Seek")
    val seconds = positionMs.coerceAtLeast(0) / 1000
    val target = "%d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
    val body = message.body.replace(
        "<InstanceID>0</InstanceID>",
        "<InstanceID>0</InstanceID><Unit>REL_TIME</Unit><Target>$target</Target>",
    )
    return Message(message.headers, body)
}
