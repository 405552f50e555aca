/*
 * Drives a DLNA media renderer with SOAP actions and receives its event notifications over a plain
 * TCP server socket. On creation, a blocking accept loop starts on the IO dispatcher. It reads
 * each incoming request, keeps only those whose SID header equals currentMedia's subscriptionId,
 * and then either updates state or hands the device to MediaHelper.startDeviceJob. loadMedia sends
 * SetAVTransportURI, stepping through mimeTypes on rejected responses, and on success waits a
 * second and calls play. play retries up to maxRetries and then starts CastService. currentMedia
 * must be set before loadMedia, play or stop do anything.
 */
package app.cast

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch.RequestConfig
import app.dispatch2.ActionDispatcher
import app.cast.DeviceListener as MediaHelper
import app.model.MediaItem
import app.net.NetworkUtils
import app.network2.FailureResult
import app.network2.SuccessResult
import app.session.ViewModelHost
import com.rallerel.services.CastService
import java.io.ByteArrayOutputStream
import java.net.ServerSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DlnaRenderer(appContext: Context) : ViewModel() {
    /**
     * Target of every SOAP call and source of the subscription id that incoming events must match;
     * while it is null, stop, play and loadMedia return without sending anything.
     */
    var currentMedia: DlnaDevice? = null
    var controller: MediaHelper? = null
    /**
     * Counts consecutive failed Play attempts across recursive play calls and is reset to 0 on a
     * successful response.
     */
    var retryCount = 0
    /**
     * Index into mimeTypes for the next SetAVTransportURI attempt; it is set to mimeTypes.size for
     * non-stream URLs so a failure stops retrying.
     */
    var nextUrlIndex = 0
    val context: Context = appContext
    var client: ViewModelHost? = null
    private var serverSocket: ServerSocket? = null
    /**
     * Read by the listen loop and cleared by onCleared.
     */
    private var shouldContinue = true
    var state: TransportState = TransportState.UNKNOWN
    /**
     * URL sent in the last SetAVTransportURI; an AVTransportURI event reporting this same URL
     * starts the device job.
     */
    private var currentUri = ""

    /**
     * Because the check is retryCount < maxRetries after incrementing, the fifth consecutive
     * failure stops retrying, so a chain sends Play at most five times.
     */
    private val maxRetries = 5

    val mediaList = mutableListOf<DlnaDevice>()

    private val httpClient = NetworkUtils(3)
    /**
     * Tried in order for .m3u8 or .ts URLs, advancing one entry per non-successful response.
     */
    private val mimeTypes = listOf("application/vnd.apple.mpegurl", "video/mpeg", "video/vnd.dlna.mpeg-tts")
    private val dispatcher = ActionDispatcher(this, 3)

    companion object {
        // Returns the text after the first colon of the first line starting with SID (any case),
        // trimmed, so "SID: uuid:abc" gives "uuid:abc"; returns null when no such line has a
        // colon.
        fun parseSessionId(event: String): String? {
            event.split("\n").forEach {
                if (it.startsWith("SID", ignoreCase = true)) {
                    val token = it.split(":")
                    if (token.size > 1) {
                        return it.substringAfter(":").trim()
                    }
                }
            }
            return null
        }

        // Companion properties, so every DlnaRenderer instance shares these values.
        var currentTitle: String = ""
        var currentArtist: String = ""
    }

    /**
     * listen never returns while shouldContinue holds, so it gets its own coroutine; the second
     * coroutine queries the transport state only if currentMedia is already set at this point.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            listen()
        }
        viewModelScope.launch(Dispatchers.IO) {
            currentMedia?.let { state = fetchTransportState(it) }
        }
    }

    override fun onCleared() {
        serverSocket?.close()
        shouldContinue = false
    }

    /**
     * Returns the first entry of mediaList with this subscription id, or null.
     */
    fun findMediaById(id: String): DlnaDevice? {
        return mediaList.find { it.subscriptionId == id }
    }

    /**
     * Headers end at the first blank line (CRLFCRLF), and Content-Length defaults to 0 when it is
     * absent. For example, with the blank line at index 100 and Content-Length 50, the request is
     * complete once data.size is at least 154.
     */
    private fun requestComplete(data: ByteArray): Boolean {
        val text = data.toString(Charsets.UTF_8)
        val end = text.indexOf("\r\n\r\n")
        if (end < 0) return false
        val length = Regex("(?im)^Content-Length:\\s*(\\d+)").find(text.substring(0, end))
            ?.groups?.get(1)?.value?.toIntOrNull() ?: 0
        return data.size - (end + 4) >= length
    }

    /**
     * Sends GetMediaInfo and takes the first dc:creator value from the XML-unescaped body; a
     * failure result or any exception yields MediaInfo(null).
     */
    suspend fun fetchArtist(m: DlnaDevice): MediaInfo {
        try {
            val soapMessage = httpClient.buildSoapRequest("GetMediaInfo")
            val request = RequestConfig()
            request.headers(soapMessage.headers)
            request.body(soapMessage.body)

            val result = request.send(m.controlUrl)

            return when (result) {
                is SuccessResult -> {
                    val decodedBody = httpClient.unescapeXml(result.body)
                    val regex = Regex("<dc:creator>([^<]+)</dc:creator>")
                    val creator = regex.find(decodedBody)?.groups?.get(1)?.value
                    if (creator != null) {
                        MediaInfo(creator)
                    } else {
                        MediaInfo(null)
                    }
                }

                is FailureResult -> {
                    MediaInfo(null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return MediaInfo(null)
        }
    }

    /**
     * Matches the raw body without unescaping; valueOf throws for a name that is not in the enum,
     * which the catch turns into UNKNOWN.
     */
    suspend fun fetchTransportState(m: DlnaDevice): TransportState {
        try {
            val soapMessage = httpClient.buildSoapRequest("GetTransportInfo")
            val request = RequestConfig()
            request.headers(soapMessage.headers)
            request.body(soapMessage.body)
            val result = request.send(m.controlUrl)
            if (result is SuccessResult) {
                val regex = Regex("<CurrentTransportState>([^<]+)</CurrentTransportState>")
                val res = regex.find(result.body)
                if (res != null) {
                    val value = res.groups[1]?.value
                    if (value != null) {
                        return TransportState.valueOf(value)
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return TransportState.UNKNOWN
    }

    fun listen() {
        // Connections are served one at a time, each read, answered and closed before the next
        // accept.
        serverSocket = ServerSocket(DlnaSettings.eventPort)
        val stateRegex = Regex("<TransportState val=\"([^\"]+)\"")
        val uriRegex = Regex("<AVTransportURI val=\"([^\"]+)\"")

        while (shouldContinue) {
            val socket = serverSocket!!.accept()

            try {
                val inputStream = socket.getInputStream()
                val buffer = ByteArray(256)
                var bytesRead: Int

                val byteArrayOutputStream = ByteArrayOutputStream()
                bytesRead = inputStream.read(buffer)
                while (bytesRead != -1) {
                    byteArrayOutputStream.write(buffer, 0, bytesRead)
                    // The request ends once the headers and the Content-Length bytes of body
                    // have arrived, however many packets they came in.
                    if (requestComplete(byteArrayOutputStream.toByteArray())) {
                        break
                    }
                    bytesRead = inputStream.read(buffer)
                }
                // The whole request, headers included, is unescaped and searched, so the SID
                // header and the body XML come from the same string.
                val raw = byteArrayOutputStream.toByteArray().toString(Charsets.UTF_8)
                val decoded = httpClient.unescapeXml(raw)
                val sid = parseSessionId(decoded)
                // A request without a SID line gives null, which never equals the right side, so
                // it gets no response and its socket is just closed.
                if (sid == (currentMedia?.subscriptionId ?: "")) {
                    val match = stateRegex.find(decoded)
                    if (match != null) {
                        // The value is uppercased to match the enum names; an unknown value
                        // throws, the catch logs it, and no 200 is sent.
                        state = TransportState.valueOf(match.groups[1]?.value!!.uppercase())
                        // reacts only to the first declared transport state
                        if (state.ordinal == 0 && sid != null) {
                            val media = findMediaById(sid)
                            if (media != null && controller != null) {
                                MediaHelper.startDeviceJob(media)
                            }
                        }
                    } else {
                        // Events without a TransportState are checked for an AVTransportURI
                        // instead.
                        val match =
                            uriRegex.find(decoded)
                        if (match != null) {
                            val player = match.groups[1]?.value
                            if (player == currentUri && sid != null) {
                                val media = findMediaById(sid)
                                if (media != null && controller != null) {
                                    MediaHelper.startDeviceJob(media)
                                }
                            }
                        }
                    }

                    // Only events with a matching SID are acknowledged, with an empty 200 OK.
                    val out = socket.getOutputStream()
                    val response =
                        "HTTP/1.1 200 OK\r\n" +
                                "Server: Magma\r\n" +
                                "Content-Length: 0\r\n" +
                                "\r\n"
                    out.write(response.toByteArray(Charsets.UTF_8))
                    out.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    socket.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Sends the Stop action to currentMedia and ignores the result; exceptions are only logged.
     */
    suspend fun stop() {
        currentMedia?.let {
            try {
                val soapMessage = httpClient.buildSoapRequest("Stop")
                val request = RequestConfig()
                request.headers(soapMessage.headers)
                request.body(soapMessage.body)
                request.send(it.controlUrl)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun play(media: MediaItem) {
        currentMedia?.let { media2 ->
            try {
                val soapMessage = httpClient.buildSoapRequest("Play")
                val request = RequestConfig()
                request.headers(soapMessage.headers)
                request.body(soapMessage.body)
                // Both a FailureResult and a SuccessResult that is not isSuccessful count as
                // failed attempts and lead to a retry after one second.
                val response = request.send(media2.controlUrl)
                when (response) {
                    is FailureResult -> {
                        retryCount += 1
                        if (retryCount < maxRetries) {
                            delay(1000)
                            play(media)
                        }
                    }

                    is SuccessResult -> {
                        val code = response.statusCode
                        val body = response.body
                        if (response.isSuccessful) {
                            retryCount = 0
                            // The played item travels to CastService as an intent extra; from
                            // Android O onward the service must be started as a foreground
                            // service.
                            val intent = Intent(context, CastService::class.java)
                            intent.putExtra("media", media)
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                context.startForegroundService(intent)
                            } else {
                                context.startService(intent)
                            }
                        } else {
                            retryCount += 1
                            if (retryCount < maxRetries) {
                                delay(1000)
                                play(media)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun loadMedia(media2: MediaItem) {
        currentMedia?.let { media ->
            try {
                // For example, a URL containing ".m3u8" with nextUrlIndex 1 is sent as
                // "video/mpeg", while an ".mp4" URL is sent as "video/mp4" and pushes the index
                // past the list.
                val mime = if (media2.url.contains(".m3u8") || media2.url.contains(".ts")) mimeTypes[nextUrlIndex] else {
                    nextUrlIndex = mimeTypes.size
                    "video/mp4"
                }
                val soapMessage = httpClient.buildSoapRequest("SetAVTransportURI", media2, mime)
                // Recorded before sending, so an AVTransportURI event can be compared with this
                // URL as soon as it arrives.
                currentUri = media2.url

                val request = RequestConfig()
                request.headers(soapMessage.headers)
                request.body(soapMessage.body)
                val response = request.send(media.controlUrl)
                when (response) {
                    is FailureResult -> {
                        // A transport failure does not try other MIME types; the device is
                        // reported to MediaHelper only when controller is set.
                        if (controller != null) {
                            MediaHelper.markDeviceFailed(currentMedia!!)
                        }
                    }

                    is SuccessResult -> {
                        val body = response.body

                        // A rejected response moves on to the next MIME type and recurses; once
                        // the index reaches mimeTypes.size, the chain ends silently.
                        if (!response.isSuccessful) {
                            nextUrlIndex += 1
                            if (nextUrlIndex < mimeTypes.size) {
                                loadMedia(media2)
                            }
                        } else {
                            // The renderer gets a one-second pause after accepting the URI before
                            // Play is sent.
                            delay(1000)
                            play(media2)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
