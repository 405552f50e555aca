package app.screens

import android.content.Intent
import androidx.compose.runtime.UiNode
import androidx.room.Room
import app.dispatch2.ActionDispatcher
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

    private fun has(kind: String, node: UiNode = phone.screen()): Boolean = node.kind == kind || node.children.any { has(kind, it) }

    @Test
    fun theDrawersSectionsShowChannelsMoviesAndSeriesAndTheSearchNarrowsThem() {
        assertTrue(phone.lines().toString(), "[Alpha News]" in phone.lines())
        pick("Movies")
        assertTrue(phone.lines().containsAll(listOf("[Alpha Strike]", "[Bravo Team]")) && "[Alpha News]" !in phone.lines())
        phone.type("Search", "Bra")
        assertTrue(phone.lines().toString(), "[Bravo Team]" in phone.lines() && "[Alpha Strike]" !in phone.lines())
        phone.tap("Bravo Team")
        assertTrue(phone.lines().toString(), "[Links]" in phone.lines())
        phone.back()
        pick("Series")
        assertTrue(phone.lines().toString(), "[Alpaca Farm]" in phone.lines())
        phone.type("Search", "zzz")
        assertTrue(phone.lines().toString(), "\"zzz\"" in phone.lines() && "[Alpaca Farm]" !in phone.lines())
    }

    @Test
    fun theGridSettingChangesHowTheListsAreShown() {
        val grid = has("lazyVerticalGrid")
        pick("Settings")
        phone.toggle("Show lists as a grid")
        phone.back()
        assertTrue(phone.lines().toString(), "[Alpha News]" in phone.lines())
        assertEquals(!grid, has("lazyVerticalGrid"))
    }

    @Test
    fun aChannelOpensThePlayerInLandscapeAsTheSettingAsks() {
        pick("Settings")
        phone.toggle("Open the player in landscape")
        phone.back()
        phone.tap("Alpha News")
        val player = phone.activity as PlayerActivity
        assertTrue(player.intent.getBooleanExtra("landscape", false))
    }
}
