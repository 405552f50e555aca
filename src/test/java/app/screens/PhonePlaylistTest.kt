/*
 * Serves a four-entry M3U list from a temporary folder through a local file server, stores it in
 * Room as the default playlist and starts MainActivity as a phone, so each test begins on the
 * playlist screen. Sections and settings are reached through pick, which opens the drawer first.
 * The screen is read either as text lines or, through has, as a node tree. JUnit builds a new
 * instance for each test, so each test gets its own folder and server, and stop removes them.
 */
package app.screens

import android.content.Intent
import androidx.compose.runtime.UiNode
import androidx.room.Room
import app.dispatch2.ActionDispatcher
import app.playlist.assertShows
import app.playlist.clearPlaylistCache
import com.rallerel.MainActivity
import com.rallerel.PlayerActivity
import com.rallerel.di.AppDatabase
import com.rallerel.host.Driver
import com.rallerel.model.Playlist
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import servers.FileServer
import java.io.File
import java.nio.file.Files

/** The phone's default playlist opens on the playlist screen: sections, search, grid/list, player. */
@RunWith(RobolectricTestRunner::class)
class PhonePlaylistTest {
    private val folder: File = Files.createTempDirectory("lists").toFile()
    private val server = FileServer(folder).start()
    private lateinit var phone: Driver

    @Before
    fun start() {
        // The first test expects the entry without tvg-type under channels, the "movie" entries
        // under Movies and the "serie" entry under Series. Every URL points back at this same
        // server.
        File(folder, "list.m3u").writeText(
            """
            #EXTM3U
            #EXTINF:-1 group-title="News",Alpha News
            ${server.baseUrl}/news.m3u8
            #EXTINF:-1 tvg-type="movie" group-title="Action",Alpha Strike
            ${server.baseUrl}/alpha.mp4
            #EXTINF:-1 tvg-type="movie" group-title="Action",Bravo Team
            ${server.baseUrl}/bravo.mp4
            #EXTINF:-1 tvg-type="serie" group-title="Farm",Alpaca Farm
            ${server.baseUrl}/alpaca.mp4
            """.trimIndent(),
        )
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "magma").build()
        // isDefault = true is what lets the app skip the home and open this list at start.
        io { ActionDispatcher(db.playlistDao()).insert(Playlist(url = "${server.baseUrl}/list.m3u", name = "Home", isDefault = true)) }
        phone = Driver().apply { device(false) }.start(MainActivity::class.java, Intent())
    }

    @After
    fun stop() {
        server.stop()
        folder.deleteRecursively()
        clearPlaylistCache()
    }

    private fun pick(section: String) {
        phone.swipe()
        phone.tap(section)
    }

    /**
     * Depth-first search for a node of the given kind, starting by default from the whole current
     * screen; any stops at the first match.
     */
    private fun has(kind: String, node: UiNode = phone.screen()): Boolean = node.kind == kind || node.children.any { has(kind, it) }

    @Test
    fun theDrawersSectionsShowChannelsMoviesAndSeriesAndTheSearchNarrowsThem() {
        phone.assertShows { "[Alpha News]" in it }
        pick("Movies")
        phone.assertShows { it.containsAll(listOf("[Alpha Strike]", "[Bravo Team]")) && "[Alpha News]" !in it }
        // "Bra" keeps Bravo Team and drops Alpha Strike, so the query narrows the current section.
        phone.type("Search", "Bra")
        phone.assertShows { "[Bravo Team]" in it && "[Alpha Strike]" !in it }
        phone.tap("Bravo Team")
        phone.assertShows { "[Links]" in it }
        phone.back()
        pick("Series")
        phone.assertShows { "[Alpaca Farm]" in it }
        phone.type("Search", "zzz")
        // With no match, the screen still shows the query in quotes but none of the series.
        phone.assertShows { "\"zzz\"" in it && "[Alpaca Farm]" !in it }
    }

    @Test
    fun theGridSettingChangesHowTheListsAreShown() {
        // Records the layout before the toggle, so the test holds whichever layout is the default
        // and checks only that the setting flips it.
        val grid = has("lazyVerticalGrid")
        pick("Settings")
        phone.toggle("Show lists as a grid")
        phone.back()
        phone.assertShows { "[Alpha News]" in it }
        assertEquals(!grid, has("lazyVerticalGrid"))
    }

    @Test
    fun aChannelOpensThePlayerInLandscapeAsTheSettingAsks() {
        pick("Settings")
        phone.toggle("Open the player in landscape")
        phone.back()
        phone.tap("Alpha News")
        // The cast fails unless PlayerActivity is in front after the tap. The extra defaults to
        // false, so a missing extra also fails.
        val player = phone.activity as PlayerActivity
        assertTrue(player.intent.getBooleanExtra("landscape", false))
    }
}
