/*
 * Shows PlayerScreen in a plain ComponentActivity through the Driver and checks its overlay and
 * controls against players fed by PlayerTestServer. Each test opens either a live channel or a
 * 30-second movie by setting it on the activity's QueueViewModel before setting the content. It
 * then taps labelled controls and reads either the screen's text lines or the primary player held
 * in PlayerHolder. A new server is created before each test and closed after it, and both held
 * players are released so that the next test starts without them.
 */
package app.player

import android.content.Intent
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import app.model.ContentKind
import app.model.MediaItem
import app.model.Stream
import app.playlist.assertShows
import app.playlist.QueueViewModel
import com.rallerel.host.Driver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The player screen as PlayerActivity shows it, in a plain activity. */
@RunWith(RobolectricTestRunner::class)
class PlayerScreenTest {
    /**
     * Created in serve() before each test, because the URLs of the items depend on its port.
     */
    private lateinit var server: PlayerTestServer
    private val driver = Driver()
    private var premium = false

    @Before
    fun serve() {
        // Gives the device a fixed ANDROID_ID before the server and the screen exist.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        server = PlayerTestServer()
    }

    @After
    fun release() {
        server.close()
        // PlayerHolder keeps its players across tests, so they are released here explicitly.
        PlayerTestServer.releasePlayers()
    }

    /**
     * The channel playlist has no end tag, so it is served as live.
     */
    private fun channel() = Stream(id = 7, name = "News 24", url = server.url("/live/channel.m3u8"), show = "Morning show")

    /**
     * This playlist holds three 10-second segments and an end tag, so the movie is 30 seconds
     * long.
     */
    private fun movie() = MediaItem(id = 42, name = "The Movie", url = server.url("/vod/movie.m3u8"), type = ContentKind.MOVIE)

    private fun open(item: MediaItem) {
        driver.start(ComponentActivity::class.java, Intent())
        val activity = driver.activity as ComponentActivity
        ViewModelProvider(activity)[QueueViewModel::class.java].setMedia(item)
        // The premium lambda is read each time it is called, so setting premium later takes effect
        // without setting the content again; the last lambda ignores its two arguments.
        activity.setContent { PlayerScreen(activity, { premium }) { _, _ -> } }
        // Lets composition and player start-up run before anything is read.
        driver.settle()
    }

    /**
     * The !! makes a test fail at once if no primary player was created.
     */
    private val player get() = PlayerHolder.primary.exoPlayer!!

    private fun shows(text: String) = driver.lines().any { it.contains(text) }

    @Test
    fun channelOverlayIsLive() {
        open(channel())
        assertTrue(driver.lines().toString(), driver.lines().any { it.trim() == "LIVE" } && shows("Morning show"))
        // On a live channel no control has onProgressChange, so there is no seek slider.
        assertFalse(driver.screen().controls().any { it.onProgressChange != null })
    }

    @Test
    fun movieOverlayHasSeekSliderWithTimes() {
        open(movie())
        driver.assertShows { shown ->
            val lines = shown.map { it.trim() }
            // Expects 0:30 as the duration, a position of the form 0:0x, and a line starting with
            // "{", which the test takes as the slider.
            lines.any { it.startsWith("{") } && "0:30" in lines && lines.any { it.matches(Regex("0:0\\d")) }
        }
    }

    @Test
    fun playPauseAndSeekActOnThePlayer() {
        open(movie())
        driver.tap("Pause")
        assertFalse(player.O())
        driver.tap("Play")
        assertTrue(player.O())
        // Half of the 30-second movie is 15 s; the range allows up to one more second for playback
        // that continues after the seek.
        driver.screen().controls().first { it.onProgressChange != null }.onProgressChange!!(0.5f)
        driver.settle()
        assertTrue("position ${player.I()}", player.I() in 15_000L..16_000L)
    }

    @Test
    fun audioAndQualityListsSetOverrides() {
        open(channel())
        driver.tap("Audio")
        assertTrue(shows("English") && shows("Spanish"))
        driver.tap("Spanish")
        assertEquals(listOf(0), player.R().overrides.values.single { it.a.d[0].label == "Spanish" }.b)
        driver.tap("Quality")
        // The quality list comes from the RESOLUTION attributes of the two variants served for the
        // channel.
        assertTrue(shows("1280x720"))
        driver.tap("640x360")
        assertEquals(listOf(0), player.R().overrides.values.single { it.a.d.size == 2 }.b)
    }

    @Test
    fun aspectButtonCyclesFitFillZoom() {
        open(movie())
        // Each pair is the label to tap and the label expected next; the last pair checks that
        // Zoom wraps round to Fit.
        for ((label, next) in listOf("Fit" to "Fill", "Fill" to "Zoom", "Zoom" to "Fit")) {
            driver.tap(label)
            assertTrue(driver.lines().toString(), shows(next))
        }
    }

    @Test
    fun splitViewNeedsPremiumThenStartsTheSecondPlayerMuted() {
        open(channel())
        driver.tap("Split screen")
        // Without premium, a benefits dialog is shown and no stream reaches the secondary holder.
        assertTrue(shows("Premium benefits"))
        assertEquals(null, PlayerHolder.secondary.stream)
        driver.tap("OK")

        premium = true
        // The same tap now starts the second player, because the screen reads premium again.
        driver.tap("Split screen")
        val second = PlayerHolder.secondary.exoPlayer!!
        assertEquals(Player.STATE_READY, second.P())
        assertEquals(0f, second.Y)
        assertEquals(1f, player.Y)
    }

    @Test
    fun errorsGoDownTheReloadLadderThenShowTheError() {
        open(channel())
        // Counts fetches of the channel's master playlist, so each reload shows up as one more
        // request.
        val loads = { server.requests.count { it == "/live/channel.m3u8" } }
        val before = loads()
        // Three failures must each cause one more load and no error text;
        // PlayerTestServer.releasePlayers puts retryCount back to 3 after every test, so each test
        // begins from the same count.
        repeat(3) {
            player.failWith(PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS)
            driver.settle()
        }
        assertEquals(before + 3, loads())
        assertFalse(shows("Playback error"))
        // A fourth failure in a row must show the error and its code name instead of loading
        // again.
        player.failWith(PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS)
        driver.settle()
        assertTrue(driver.lines().toString(), shows("Playback error") && shows("ERROR_CODE_IO_BAD_HTTP_STATUS"))
    }
}
