/*
 * Runs the app end to end through MainActivity with the test Driver. It starts a file server and
 * an Xtream panel fixture and adds the panel as a playlist. It opens the cast device screen from
 * the "screen" extra and connects to CastingTest's shared DLNA renderer. Then it plays a link
 * after the ad and notification path, drives pause, fast-forward and stop from the device screen,
 * and closes the connection. until() settles the driver and polls for up to 15 s; on timeout it
 * fails with the visible lines and the methods the renderer received.
 */
package app.cast

import android.content.Intent
import app.cast.ui.CastScreens
import app.playlist.clearPlaylistCache
import app.playlist.serverData
import app.ui5.AppComponent
import com.rallerel.MainActivity
import com.rallerel.host.Driver
import com.rallerel.services.CastService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.NavRoute
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import servers.FileServer
import servers.XtreamPanelServer

@RunWith(RobolectricTestRunner::class)
class CastScreenTest {
    /**
     * Reusing CastingTest.tv means the renderer and the system properties pointing at it are set
     * up once for the whole run.
     */
    private val tv = CastingTest.tv

    @Test
    fun theDeviceScreenConnectsALinkIsSentAfterTheAdsAndTheRemoteReachesTheRenderer() {
        // A device left connected by an earlier test would change what the device screen shows.
        if (CastManager.getCurrentDevice() != null) CastManager.disconnect()
        val files = FileServer(serverData("files")).start()
        // The {{files}} placeholder in the panel JSON becomes the file server's base URL, so the
        // panel's entries point at that server.
        val panel = XtreamPanelServer(JSONObject(serverData("panel.json").readText().replace("{{files}}", files.baseUrl))).start()
        // Clearing the cache makes the playlist load fresh from the panel.
        clearPlaylistCache()
        val repository = AppComponent(RuntimeEnvironment.getApplication()).playlistRepository()
        val playlist = runBlocking(Dispatchers.IO) { repository.addPlaylist(panel.hostAndPort, "Panel", "ana", "s3cret") }.toInt()
        try {
            // The "screen" extra opens the device screen: it lists the renderer, a tap connects.
            val driver = Driver().apply { device(false) }.start(MainActivity::class.java, Intent().putExtra("screen", CastScreens.ROUTE))
            // The device screen lists each renderer on a line beginning with "[" and its friendly
            // name.
            until(driver) { driver.lines().any { it.startsWith("[${tv.friendlyName}") } }
            driver.tap(tv.friendlyName)
            // A connection is complete only when the renderer holds a subscription, the screen
            // says "Connected to", and CastService is running.
            until(driver) { tv.subscriptions.isNotEmpty() && "Connected to" in driver.lines() && CastService.isRunning }
            // Coming back to the device screen keeps the connection (no new search).
            driver.swipe()
            driver.tap("Playlists")
            driver.back()
            // After leaving and returning, the device screen still reports the connection; no new
            // search is started.
            assertTrue("Connected to" in driver.lines())

            // A link, for a user without premium: no ad fills, the notification dialog shows and
            // the link plays on the renderer.
            driver.open(MainActivity::class.java, Intent().putExtra("screen", NavRoute.Links.createRoute(playlist, 501, 0, 0)))
            until(driver) { driver.lines().any { it.startsWith("[MOVIE") } }
            driver.tap("MOVIE")
            // The notification dialog appears because no ad filled. Its title comes from the
            // dialog the driver holds.
            assertEquals("Notificaciones desactivadas", org.robolectric.Shadows.shadowOf(driver.dialog()!!).title)
            assertEquals("Sending to TV…", ShadowToast.getTextOfLatestToast())
            until(driver) { tv.transportState == "PLAYING" && tv.currentUri.startsWith("https://host") }
            driver.tap("Ahora no")

            // The device screen still shows the connection; its controls reach the renderer.
            repeat(3) { if ("Connected to" !in driver.lines()) driver.back() }
            assertTrue(driver.lines().any { it.startsWith("[${tv.friendlyName}") })
            driver.tap("Pause")
            until(driver) { tv.transportState == "PAUSED_PLAYBACK" }
            driver.tap("FastForward")
            // From the paused position, FastForward moves the renderer to 10 000 ms.
            until(driver) { tv.position == 10_000L }
            driver.tap("Stop")
            until(driver) { tv.transportState == "STOPPED" }
            driver.tap("Close")
            // Close drops the renderer's subscription and returns the screen to searching; the
            // service then stops.
            until(driver) { tv.subscriptions.isEmpty() && "Searching for devices…" in driver.lines() }
            assertFalse(CastService.isRunning)
        } finally {
            // The servers stop even when a wait times out.
            panel.stop()
            files.stop()
        }
    }

    private fun until(driver: Driver, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            // The timeout message carries the screen lines and the renderer's request methods for
            // diagnosis.
            check(System.currentTimeMillis() < end) { "timed out: " + driver.lines() + " " + tv.requests.map { it.method } }
            driver.settle(3)
            Thread.sleep(50)
        }
    }
}
