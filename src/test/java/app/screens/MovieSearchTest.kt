/*
 * Serves M3U playlists from a temporary folder through FileServer and stores a playlist pointing
 * at them in the "magma" Room database. It checks search on two surfaces: CategoryScreen's movie
 * grid, which narrows as text is typed, and the TV layout of MainActivity, which finds channels,
 * movies and series for one query. Two more TV tests store a default playlist at a loopback
 * address that the tests expect to fail, and check the error and the playlist navigation. After
 * each test the server is stopped, the folder is deleted and the cached lists are cleared, since
 * database ids start again at 1.
 */
package app.screens

import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.dispatch2.ActionDispatcher
import app.model.BadgeSpec
import app.movies.CategoryScreen
import app.playlist.CategoryViewModel2
import app.playlist.assertShows
import app.playlist.await
import app.playlist.clearPlaylistCache
import com.rallerel.di.AppDatabase
import com.rallerel.model.Playlist
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.content.Intent
import com.rallerel.MainActivity
import com.rallerel.host.Driver
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import servers.FileServer
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class MovieSearchTest {
    /**
     * A new temporary folder for each test instance, served by its own FileServer.
     */
    private val folder: File = Files.createTempDirectory("lists").toFile()
    private val server = FileServer(folder).start()

    @After
    fun stop() {
        server.stop()
        folder.deleteRecursively()
        // PlaylistCache is keyed by playlist id, which restarts at 1, so the next test would
        // otherwise see this test's lists.
        clearPlaylistCache()
    }

    @Test
    fun movieSearchNarrowsTheGridAsTextIsTyped() {
        // Two Action titles and one Drama title; two of the titles start with "Alp".
        File(folder, "list.m3u").writeText(
            """
            #EXTM3U
            #EXTINF:-1 group-title="Action",Alpha Strike
            ${server.baseUrl}/alpha.mp4
            #EXTINF:-1 group-title="Action",Bravo Team
            ${server.baseUrl}/bravo.mp4
            #EXTINF:-1 group-title="Drama",Alpine Story
            ${server.baseUrl}/alpine.mp4
            """.trimIndent(),
        )
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "magma").build()
        val repository = ActionDispatcher(db.playlistDao())
        // insert returns a Long; the SavedStateHandle below takes the id as an Int.
        val id = io { repository.insert(Playlist(url = "${server.baseUrl}/list.m3u", name = "Movies")) }.toInt()
        val viewModel = CategoryViewModel2(repository, SavedStateHandle(mapOf("playlistId" to id, "categoryId" to -1)))
        val host = ScreenHost { CategoryScreen(viewModel, BadgeSpec(0, "")) }

        // Bravo Team appearing shows that the list has loaded; all three titles must then be
        // present.
        val all = host.await { shown -> shown.any { "Bravo Team" in it } }
        assertTrue(all.toString(), listOf("Alpha Strike", "Bravo Team", "Alpine Story").all { name -> all.any { name in it } })
        // "Alp" matches Alpha Strike and Alpine Story but not Bravo Team, leaving two.
        host.driver.type("Movies", "Alp")
        val some = host.await { shown -> shown.none { "Bravo Team" in it } }
        assertEquals(all.toString(), 2, some.count { "Alpha Strike" in it || "Alpine Story" in it })
        // "Alpi" leaves only Alpine Story.
        host.driver.type("Movies", "Alpi")
        val one = host.await { shown -> shown.none { "Alpha Strike" in it } }
        assertTrue(one.toString(), one.any { "Alpine Story" in it } && one.none { "Alpha Strike" in it })
    }

    @Test
    fun tvSearchFindsChannelsMoviesAndSeriesAndItsToggleHidesTheChannels() {
        // tvg-type marks the movie and the series entries; the untyped News entry is the live
        // channel.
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
        io { ActionDispatcher(db.playlistDao()).insert(Playlist(url = "${server.baseUrl}/list.m3u", name = "Tv", isDefault = true)) }
        val tv = Driver().apply { device(true) }.start(MainActivity::class.java, Intent())
        tv.tap("Search")
        tv.type("Search", "Alp")
        // Results are shown as bracketed names; all three kinds match "Alp".
        val found = tv.await { it.containsAll(listOf("[Alpha News]", "[Alpha Strike]", "[Alpaca Farm]")) }
        assertTrue(found.toString(), found.containsAll(listOf("[Alpha News]", "[Alpha Strike]", "[Alpaca Farm]")))
        assertTrue(found.none { "Bravo Team" in it })
        // Each section is headed by its name, not by the query.
        assertTrue(found.toString(), found.containsAll(listOf("Live TV", "Movies", "Series")) && "Alp" !in found)
        // Turning off the TV toggle drops the live channel but keeps the movie and the series.
        tv.toggle("TV")
        tv.assertShows { it.containsAll(listOf("[Alpha Strike]", "[Alpaca Farm]")) && "[Alpha News]" !in it }
    }

    @Test
    fun theTvMoviesTabShowsTheErrorOfAnUnreachablePlaylist() {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "magma").build()
        io { ActionDispatcher(db.playlistDao()).insert(Playlist(url = "http://127.0.0.1:9/list.m3u", name = "Gone", isDefault = true)) }
        val tv = Driver().apply { device(true) }.start(MainActivity::class.java, Intent())
        tv.tap("Movies")
        // The unreachable playlist's load error is shown in the Movies tab.
        tv.assertShows { it.contains("Could not connect to server") }
    }

    @Test
    fun theTvHomeLeadsToThePlaylistsWhichOpenAPlaylistOnItsHome() {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "magma").build()
        io { ActionDispatcher(db.playlistDao()).insert(Playlist(url = "http://127.0.0.1:9/list.m3u", name = "Gone", isDefault = true)) }
        val tv = Driver().apply { device(true) }.start(MainActivity::class.java, Intent())
        tv.tap("Playlists")
        // A playlist's row is labelled with its name and its URL.
        tv.tap("Gone http://127.0.0.1:9/list.m3u")
        // Opening the playlist leads to its home, which shows these three tabs.
        tv.assertShows { it.containsAll(listOf("[Live TV]", "[Movies]", "[Playlists]")) }
    }
}
