package app.cast

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.runtime.mutableStateOf
import androidx.mediarouter.media.MediaRouter
import app.model.Link
import app.tracks.DownloadAction
import app.tracks.PlaybackCallbacks
import com.rallerel.services.CastService
import java.net.ServerSocket
import java.net.URL
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import servers.dlna.DlnaRendererServer

/**
 * Tests CastManager against a DLNA renderer server on loopback and against a MediaRouter route. It
 * also covers the download action and the SOAP and URL helpers. The renderer is built lazily once
 * in the companion, and its addresses go into system properties at that moment; CastScreenTest
 * shares them too. Tests that connect first leave any current device. waitFor idles the main
 * looper while polling, so posted callbacks run between checks.
 */
@RunWith(RobolectricTestRunner::class)
class CastingTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Touching tv here forces the lazy renderer and its system properties into place before
        // any test reaches CastManager.
        check(tv.baseUrl.isNotEmpty())
        // The package manager then reports a touchscreen to the code under test.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, true)
    }

    @Test
    fun dlnaRendererIsFoundConnectedSentALinkControlledAndLeft() {
        val device = connectRenderer()
        // The control URL is the renderer's base URL plus its control path, taken from the device
        // description.
        assertEquals(tv.baseUrl + DlnaRendererServer.CONTROL_PATH, device.controlUrl)
        // The device keeps the sid of the renderer's only subscription.
        assertEquals(tv.subscriptions.single().sid, device.subscriptionId)

        // The query contains "&", and the renderer must receive the URL unchanged.
        val url = "http://127.0.0.1:9/film.mp4?a=1&b=2"
        CastManager.load(Link(url = url, name = "Film"))
        waitFor { tv.transportState == "PLAYING" && tv.currentUri == url }
        // The renderer's PLAYING event starts the device job.
        waitFor { CastManager.isPlaying.value && CastManager.status.value == CastStatus.READY }

        CastManager.pause()
        waitFor { tv.transportState == "PAUSED_PLAYBACK" && !CastManager.isPlaying.value }
        CastManager.play()
        waitFor { tv.transportState == "PLAYING" }
        CastManager.seekTo(60_000)
        // Seek is given in milliseconds, and both the renderer and CastManager.position must show
        // 60 000.
        waitFor { tv.position == 60_000L && CastManager.position.intValue == 60_000 }
        CastManager.fastForward()
        // fastForward adds 10 000 ms, so 60 000 → 70 000; rewind then takes it back to 60 000.
        waitFor { tv.position == 70_000L && CastManager.position.intValue == 70_000 }
        CastManager.rewind()
        waitFor { tv.position == 60_000L }
        CastManager.stop()
        waitFor { tv.transportState == "STOPPED" }

        // An event from the renderer's own remote.
        tv.changeState("PAUSED_PLAYBACK")
        // A state change made on the renderer side reaches dlnaManager through the event
        // subscription.
        waitFor { CastManager.dlnaManager!!.state == TransportState.PAUSED_PLAYBACK }

        // A link with proxy mode 1 goes through the cast service's local proxy.
        val service = Robolectric.buildService(CastService::class.java, Intent().putExtra("device", "TV")).create()
        val base = CastService.instance!!.proxyServer!!.getBaseUrl()
        // Another host on the network gets nothing the app did not send through the proxy.
        val notSent = URL(base + java.net.URLEncoder.encode(tv.descriptionUrl, "utf-8") + "_dlna_video.mp4")
        // The proxy answers 404 for a path it was never given.
        assertEquals(404, (notSent.openConnection() as java.net.HttpURLConnection).responseCode)
        CastManager.load(Link(url = tv.descriptionUrl, name = "Description", proxy = 1))
        waitFor { tv.currentUri.endsWith("_dlna_video.mp4") }
        // The renderer gets the proxy base, the UTF-8 URL-encoded original URL (":" as %3A, "/" as
        // %2F), and the suffix "_dlna_video.mp4".
        assertEquals(base + java.net.URLEncoder.encode(tv.descriptionUrl, "utf-8") + "_dlna_video.mp4", tv.currentUri)
        // Fetching that address through the proxy returns the description document, which holds
        // the friendly name.
        assertTrue(URL(tv.currentUri).readText().contains(tv.friendlyName))
        service.destroy()

        CastManager.disconnect()
        // Disconnecting sends UNSUBSCRIBE and leaves the renderer with no subscriptions.
        waitFor { tv.subscriptions.isEmpty() && tv.requests.any { it.method == "UNSUBSCRIBE" } }
        assertEquals(null, CastManager.getCurrentDevice())
        assertEquals(DiscoveryState.SEARCHING, CastManager.connectionState.d())
    }

    @Test
    fun aRendererThatFailsIsMarkedFailedAndSearchedAgain() {
        val device = connectRenderer()
        // The search count is taken before the failure so that a fresh search can be detected.
        val searches = tv.searches.get()
        tv.failing = true
        try {
            CastManager.load(Link(url = "http://127.0.0.1:9/film.mp4", name = "Film"))
            // Once the renderer fails, the device is marked FAILED, discovery returns to SEARCHING
            // and a new search reaches the renderer.
            waitFor { device.connectionState == ConnectionState.FAILED }
            waitFor { CastManager.connectionState.d() == DiscoveryState.SEARCHING && tv.searches.get() > searches }
        } finally {
            // The flag is reset even if a wait times out, so later tests get a working renderer.
            tv.failing = false
        }
    }

    @Test
    fun aChromecastRouteConnectsAndLoadReachesTheSession() {
        // Leaves the DLNA renderer first, so the route under test is the only connection.
        leave()
        MediaRouter.getInstance(context).addRoute("cast-kitchen", "Kitchen", "Chromecast")
        CastManager.findDevices()
        waitFor { CastManager.deviceList.any { it.id == "cast-kitchen" } }
        CastManager.connect(CastManager.deviceList.first { it.id == "cast-kitchen" })
        // The test needs both a connection and a remote media client before it can load.
        waitFor { CastManager.isConnected() && CastManager.remoteMediaClient() != null }

        CastManager.load(Link(url = "http://127.0.0.1:9/film.mp4", name = "Film"))
        CastManager.seekTo(5_000)
        val client = CastManager.remoteMediaClient()!!
        assertEquals("http://127.0.0.1:9/film.mp4", client.loadRequests.single().mediaInfo?.contentId)
        // The client records commands in order: the load comes first, then the seek in
        // milliseconds.
        assertEquals(listOf("load http://127.0.0.1:9/film.mp4", "seek 5000"), client.commands)
        assertEquals(CastStatus.READY, CastManager.status.value)
        CastManager.disconnect()
    }

    @Test
    fun theDownloadActionEnqueuesAndToasts() {
        val done = mutableStateOf(false)
        val link = Link(url = "http://127.0.0.1:9/film.mp4", headers = mapOf("Referer" to "http://panel/"))
        // The trailing () runs the action at once, with an empty PlaybackCallbacks.
        DownloadAction(context, link, "Film", { done.value = true }, object : PlaybackCallbacks {}, mutableStateOf(false))()
        val manager = shadowOf(context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Takes the request with the highest id among 0..1000, which is the one just enqueued.
        val request = shadowOf((0L..1000L).mapNotNull { manager.getRequest(it) }.last())
        assertEquals("http://127.0.0.1:9/film.mp4", request.uri.toString())
        // The file name comes from the title plus the link's extension: "Film" → /Film.mp4.
        assertTrue(request.destination.toString().endsWith("/Film.mp4"))
        // The link's Referer header travels with the download request.
        assertEquals("http://panel/", request.requestHeaders.single { it.first == "Referer" }.second)
        assertEquals("Download added", ShadowToast.getTextOfLatestToast())
        assertTrue(done.value)
    }

    @Test
    fun soapAndUrlRules() {
        val soap = NetworkUtils(3)
        for (action in listOf("Play", "Stop", "Pause", "GetTransportInfo", "GetMediaInfo")) {
            // Each action becomes the first element inside the SOAP Body, with its local name
            // equal to the action.
            assertEquals(action, actionElement(soap.buildSoapRequest(action).body))
        }
        val url = "http://host/live.mp4?token=a&id=2"
        // The "&" in both the name and the URL checks escaping: the body must still parse as XML.
        val set = soap.buildSoapRequest("SetAVTransportURI", Link(url = url, name = "A & B"), "video/mp4")
        val doc = parse(set.body)
        assertEquals(url, doc.getElementsByTagName("CurrentURI").item(0).textContent)
        // CurrentURIMetaData holds a second XML document as text, which is parsed again to read
        // its res element.
        val didl = parse(doc.getElementsByTagName("CurrentURIMetaData").item(0).textContent)
        assertEquals(url, didl.getElementsByTagName("res").item(0).textContent)
        // 65 000 ms is 65 s, which the seek sends as REL_TIME 0:01:05.
        assertTrue(soap.buildSeekRequest(65_000).body.contains("<u:Seek xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\"><InstanceID>0</InstanceID><Unit>REL_TIME</Unit><Target>0:01:05</Target>"))

        // The description's control and event URLs come back absolute, joined to the renderer's
        // base URL.
        val described = runBlocking { soap.fetchDeviceDescription(tv.descriptionUrl) }!!
        assertEquals(tv.baseUrl + DlnaRendererServer.CONTROL_PATH, described.controlUrl)
        assertEquals(tv.baseUrl + DlnaRendererServer.EVENT_PATH, described.eventUrl)
        // The session id is the value of the SID header line.
        assertEquals("uuid:1-2:3", DlnaRenderer.parseSessionId("HTTP/1.1 200 OK\nSID: uuid:1-2:3\nTIMEOUT: Second-1800"))
    }

    private fun actionElement(body: String): String {
        val element = parse(body).getElementsByTagNameNS("http://schemas.xmlsoap.org/soap/envelope/", "Body").item(0).firstChild
        return element.localName
    }

    /**
     * Namespace awareness is needed for getElementsByTagNameNS and for localName to be filled in.
     */
    private fun parse(xml: String) = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
        .newDocumentBuilder().parse(xml.byteInputStream())

    /** Leaves any device, finds the renderer and connects to it. */
    private fun connectRenderer(): DlnaDevice {
        leave()
        CastManager.findDevices()
        waitFor { CastManager.deviceList.any { it is DlnaDevice && it.name == tv.friendlyName } }
        // The first DlnaDevice is taken, so the renderer is expected to be the only one on the
        // list.
        val device = CastManager.deviceList.first { it is DlnaDevice } as DlnaDevice
        // Counts the Play SOAP calls so far by their soapaction header, so retries after
        // connecting can be told apart.
        val plays = tv.requests.count { it.headers["soapaction"].orEmpty().endsWith("#Play\"") }
        CastManager.connect(device)
        waitFor { CastManager.isConnected && tv.subscriptions.isNotEmpty() && device.subscriptionId != null }
        // On connect the app asks the renderer to play, again each second while it refuses, five times.
        waitFor { tv.transportState == "PLAYING" || tv.requests.count { it.headers["soapaction"].orEmpty().endsWith("#Play\"") } >= plays + 5 }
        // Pauses 1.2 s, longer than the one-second spacing between Play retries, before the test
        // goes on.
        Thread.sleep(1200)
        return device
    }

    private fun leave() {
        if (CastManager.getCurrentDevice() != null) CastManager.disconnect()
        // Waits until the renderer has dropped every subscription, so the next connect starts
        // clean.
        waitFor { tv.subscriptions.isEmpty() }
    }

    private fun waitFor(timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out " + tv.requests.map { it.method + " " + it.headers["soapaction"] } + " " + tv.transportState + " " + CastManager.isPlaying.value }
            // Idling the main looper lets callbacks posted by CastManager run while the test
            // thread waits.
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    companion object {
        /** The renderer on this machine, and the settings that point the app at it, for the whole run. */
        val tv: DlnaRendererServer by lazy {
            DlnaRendererServer().also {
                // The properties are set inside also, before the lazy value is returned, so any
                // code reading them after first touching tv sees them.
                System.setProperty("rallerel.ssdp.address", it.ssdpAddress)
                System.setProperty("rallerel.local.address", "127.0.0.1")
                // Binding port 0 and closing the socket yields a port that was free at that
                // moment, used for event callbacks.
                System.setProperty("rallerel.dlna.eventPort", ServerSocket(0).use { s -> s.localPort }.toString())
            }
        }
    }
}
