/*
 * Opens PlayerActivity under landscape qualifiers with a live channel or a movie served by
 * PlayerTestServer. The tests check overlays, how pausing and stopping affect the two PlayerHolder
 * players, split view for a signed-in account, the landscape notice across openings and saved
 * movie progress. Each test sets ANDROID_ID to "device-1" and gets a new server; afterwards the
 * server is closed and all players are released. open() always passes playlist 3 with landscape
 * off, so progress is looked up under playlist 3.
 */
package com.rallerel

import app.screens.io
import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import app.model.ContentKind
import app.model.MediaItem
import app.model.Stream
import app.player.PlayerHolder
import app.player.PlayerTestServer
import app.player.exoPlayer
import app.playlist.VodProgressViewModel
import app.playlist.assertShows
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.rallerel.host.Driver
import com.rallerel.model.Plan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** PlayerActivity opened as a play action opens it: extras "media", "playlistId", "landscape". */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land")
class PlayerActivityTest {
    private lateinit var server: PlayerTestServer
    private val driver = Driver()

    @Before
    fun serve() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        server = PlayerTestServer()
    }

    @After
    fun release() {
        server.close()
        PlayerTestServer.releasePlayers()
    }

    private fun open(item: MediaItem) {
        // The activity reads three extras: the item, playlist id 3, and landscape false.
        val intent = Intent().putExtra("media", item).putExtra("playlistId", 3).putExtra("landscape", false)
        driver.start(PlayerActivity::class.java, intent)
    }

    /**
     * A live channel with id 7, whose current show text is "Morning show".
     */
    private fun channel() = Stream(id = 7, name = "News 24", url = server.url("/live/channel.m3u8"), show = "Morning show")

    /**
     * Movie 42 of kind MOVIE; the progress check below looks it up by these values.
     */
    private fun movie() = MediaItem(id = 42, name = "The Movie", url = server.url("/vod/movie.m3u8"), type = ContentKind.MOVIE)

    @Test
    fun channelAndMovieShowTheirOverlays() {
        open(channel())
        // The screen's lines are the failure message, so a failure shows what was on screen.
        assertTrue(driver.lines().toString(), driver.lines().any { it.trim() == "LIVE" })
        // The first activity is stopped before the movie opens in a new one.
        driver.stop()
        open(movie())
        driver.assertShows { lines -> lines.any { it.trim() == "0:30" } }
        // A movie screen has at least one control with a progress-change callback.
        assertTrue(driver.screen().controls().any { it.onProgressChange != null })
    }

    @Test
    fun pausingAndStoppingTheActivityPausesAndStopsBothPlayers() {
        open(channel())
        // Both players exist once a channel has opened.
        val primary = PlayerHolder.primary.exoPlayer!!
        val secondary = PlayerHolder.secondary.exoPlayer!!
        driver.pause()
        assertFalse(primary.O() || secondary.O())
        driver.resume()
        assertTrue(primary.O())
        driver.stop()
        assertEquals(Player.STATE_IDLE, primary.P())
        assertEquals(Player.STATE_IDLE, secondary.P())
    }

    @Test
    fun splitViewForAnAccountWithAnActivePlan() {
        // A user is registered, a plan is written under users/<uid>/plan, and the user signs in,
        // all before the player opens.
        val uid = FirebaseAuth.registerUser("viewer@example.com", "pw123456")
        FirebaseDatabase.getInstance().getReference("users").child(uid).child("plan").setValue(Plan(3, 1_900_000_000L, 1))
        FirebaseAuth.getInstance().signInWithEmailAndPassword("viewer@example.com", "pw123456")
        open(channel())
        driver.tap("Split screen")
        val second = PlayerHolder.secondary.exoPlayer!!
        // After the tap the second player is expected to be ready.
        assertEquals(Player.STATE_READY, second.P())
        assertEquals(0f, second.Y)
    }

    /**
     * The notice is matched as one whole line of the screen.
     */
    private val notice = "The player can open in landscape for a larger picture: turn it on in the settings."

    @Test
    fun theLandscapeNoticeShowsOnTheFirstOpeningsOnly() {
        // The first two openings each show the notice.
        repeat(2) {
            open(channel())
            driver.assertShows { notice in it }
            driver.stop()
        }
        // The third opening counts a third view, after which the notice is not shown again.
        open(channel())
        // The third opening gets a second on screen and is not checked.
        driver.wait(1.0)
        driver.stop()
        open(channel())
        driver.wait(1.0)
        assertFalse(driver.lines().toString(), notice in driver.lines())
    }

    @Test
    fun dontShowAgainHidesTheLandscapeNoticeForLaterOpenings() {
        open(channel())
        driver.tap("Don't show again")
        driver.assertShows { notice !in it }
        driver.stop()
        open(channel())
        driver.wait(1.0)
        // After "Don't show again" the notice stays hidden in a later activity too.
        assertFalse(driver.lines().toString(), notice in driver.lines())
    }

    @Test
    fun theLandscapeNoticesMoreInfoOpensTheSettings() {
        open(channel())
        driver.tap("More info")
        assertTrue(driver.activity is MainActivity)
        // The settings screen shows the landscape option off and the notice option on.
        driver.assertShows { it.containsAll(listOf("[ ] Open the player in landscape", "[x] Show the landscape notice")) }
    }

    @Test
    fun moviePositionIsSavedAsProgress() {
        open(movie())
        // Twenty seconds of playback, so that there is a position to save.
        driver.wait(20.0)
        val activity = driver.activity as PlayerActivity
        // The repository is taken from the activity's view model while the activity is still
        // alive, so it can be queried after stop.
        val repository = ViewModelProvider(activity)[VodProgressViewModel::class.java].vodProgressRepository
        driver.stop()
        var saved = io { repository.getProgress(3, 42, "MOVIE") }
        // Polls up to 50 times, sleeping 20 ms and settling the driver once each time, since the
        // save may land after stop() returns.
        for (attempt in 0 until 50) {
            if (saved != null) break
            Thread.sleep(20)
            driver.settle(1)
            saved = io { repository.getProgress(3, 42, "MOVIE") }
        }
        assertNotNull(saved)
    }
}
