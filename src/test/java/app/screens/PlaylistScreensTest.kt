/*
 * Checks how playlists are managed against one Room-backed ActionDispatcher, which is shared with
 * the view models and read back for the assertions. The first and last tests start MainActivity as
 * a phone. The middle test composes PlaylistsScreen alone in ScreenHost and polls with await until
 * background loads and saves appear. Database reads and writes go through io because Room refuses
 * the main thread.
 */
package app.screens

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.dispatch2.ActionDispatcher
import app.playlist.LoginViewModel
import app.playlist.PlaylistViewModel2
import app.playlist.assertShows
import app.playlist.ui.PlaylistsScreen
import com.rallerel.MainActivity
import com.rallerel.di.AppDatabase
import com.rallerel.host.Driver
import com.rallerel.model.Playlist
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlaylistScreensTest {
    /**
     * Built once per test instance, so each test starts with its own repository object over the
     * "magma" database.
     */
    private val repository = ActionDispatcher(
        Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "magma").build().playlistDao(),
    )

    @Test
    fun fromTheHomeAnEmptyUrlIsRefusedThenTheM3uPlaylistIsListedAndSurvivesARestart() {
        val app = Driver().apply { device(false) }.start(MainActivity::class.java, Intent())
        app.tap("Add a playlist from a URL")
        app.tap("M3U URL")
        // Saving with the URL still empty must keep the form open: the empty field line stays on
        // screen and nothing reaches the database.
        app.tap("Save")
        assertTrue(app.lines().contains("<URL: >"))
        assertTrue(io { repository.playlists() }.isEmpty())

        app.type("URL", "http://127.0.0.1:8080/list.m3u")
        app.type("Name", "Sports")
        app.tap("Save")
        // The list is checked after restart, so the entry must come from the database rather than
        // from memory.
        app.restart()
        app.assertShows { it.contains("[Sports http://127.0.0.1:8080/list.m3u]") }
        // single() also fails if the save stored the playlist twice.
        assertEquals("http://127.0.0.1:8080/list.m3u", io { repository.playlists() }.single().url)
    }

    @Test
    fun oneDefaultAtATimeEditKeepsItAndDeleteRemovesThePlaylist() {
        io { repository.insert(Playlist(url = "http://a/1.m3u", name = "First")) }
        io { repository.insert(Playlist(url = "http://a/2.m3u", name = "Second")) }
        val list = PlaylistViewModel2(repository)
        val form = LoginViewModel(repository, SavedStateHandle())
        val host = ScreenHost { PlaylistsScreen(list, "", form) }
        // Waits until the view model has loaded both rows before anything is tapped.
        host.await { shown -> shown.any { "Second" in it } }

        host.driver.tap("Make default")
        host.await { lines -> lines.any { it.contains("Default playlist") } }
        host.driver.tap("Make default")
        // The condition ignores the screen and polls the database; await returns the lines as they
        // are when the condition holds or after its hundred tries. The next two assertions expect
        // exactly one default, so making Second the default must clear First.
        val lines = host.await { _ -> io { repository.playlists() }.single { it.name == "Second" }.isDefault }
        assertEquals(listOf("Second"), io { repository.playlists() }.filter { it.isDefault }.map { it.name })
        assertEquals(1, lines.count { it.contains("Default playlist") })

        host.driver.tap("Edit")
        host.driver.type("URL", "http://a/first.m3u")
        host.driver.tap("Save")
        host.await { shown -> shown.any { "http://a/first.m3u" in it } }
        assertEquals("http://a/first.m3u", io { repository.playlists() }.single { it.name == "First" }.url)
        // Editing the URL keeps the default flag where it was.
        assertEquals(listOf("Second"), io { repository.playlists() }.filter { it.isDefault }.map { it.name })

        host.driver.tap("Delete")
        val after = host.await { shown -> shown.none { "First" in it } }
        // await gives up silently after its tries, so this assertion catches a row that never
        // left; the lines go into the message.
        assertFalse(after.toString(), after.any { "First" in it })
        assertEquals(listOf("Second"), io { repository.playlists() }.map { it.name })
    }

    @Test
    fun theDefaultPlaylistOpensAtTheStart() {
        io { repository.insert(Playlist(url = "http://a/1.m3u", name = "First", isDefault = true)) }
        val lines = Driver().apply { device(false) }.start(MainActivity::class.java, Intent()).lines()
        // The search field belongs to the playlist screen, so its presence and the missing home
        // link show that the default opened directly.
        assertTrue(lines.toString(), lines.contains("<Search: >"))
        assertFalse(lines.contains("[Add a playlist from a URL]"))
    }
}
