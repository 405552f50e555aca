/*
 * Drives AddPlaylistScreen in a ScreenHost with a LoginViewModel over a Room database named
 * "magma". It checks through the repository that the Xtream Codes form saves nothing without a
 * username and password, and that it then saves one playlist with the typed values. The screen's
 * callback collects the new ids, and the test waits on them before it reads the database.
 */
package app.screens

import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.dispatch2.ActionDispatcher
import app.playlist.LoginViewModel
import app.ui.playlist.AddPlaylistScreen
import com.rallerel.di.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AddPlaylistFormTest {
    /**
     * Uses the database name that the other screen tests also use.
     */
    private val repository = ActionDispatcher(
        Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "magma").build().playlistDao(),
    )
    private val added = ArrayList<Int>()
    private val form = LoginViewModel(repository, SavedStateHandle())
    /**
     * The screen's callback adds each new playlist id to added.
     */
    private val host = ScreenHost { AddPlaylistScreen(form, "", 0) { added.add(it) } }

    @Test
    fun xtreamFormNeedsUserAndPasswordThenSavesThePlaylist() {
        host.driver.tap("Xtream Codes")
        host.driver.type("Server URL", "http://127.0.0.1:8080")
        host.driver.tap("Save")
        // The first Save, with only a server URL, must leave the table empty.
        assertTrue("refused without user and password", io { repository.playlists() }.isEmpty())

        host.driver.type("Username", "ana")
        host.driver.type("Password", "secret")
        host.driver.tap("Save")
        // Waits for the screen's callback, so the query below runs after the save has reported its
        // id.
        host.await { added.isNotEmpty() }
        val saved = io { repository.playlists() }.single()
        // The URL is kept as typed, with its scheme and without a trailing slash.
        assertEquals(listOf("ana", "secret", "http://127.0.0.1:8080"), listOf(saved.username, saved.password, saved.url))
    }
}
