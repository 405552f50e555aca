/*
 * Exercises the playlist data layer through view models made by AppComponent: adding, listing,
 * editing, marking as default and deleting playlists, favourites kept per playlist id, saved watch
 * progress, and settings in the DataStore. The view models work on IO and post their results to
 * Main, so each step waits with waitUntil, which idles the main looper until a condition holds.
 * Persistence is checked by building new AppComponent instances over the same database and reading
 * what they list.
 */
package app.playlist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.banner.Preferences
import app.model.VodProgress
import app.ui5.AppComponent
import com.rallerel.model.Playlist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new test instance for each test, so each test gets its own component.
     */
    private val component = AppComponent(app)

    /**
     * Null until the view model has finished its first load.
     */
    @Suppress("UNCHECKED_CAST")
    private fun PlaylistViewModel2.shown() = playlists.value as List<Playlist>?

    private fun add(form: LoginViewModel, fill: LoginViewModel.() -> Unit): Int {
        // An id of 0 means the save has not answered yet, so add waits until the callback gives a
        // nonzero id.
        var id = 0
        form.fill()
        form.addPlaylist { id = it }
        waitUntil("the playlist id") { id != 0 }
        return id
    }

    @Test
    fun playlistsAreAddedListedKeptEditedMadeDefaultAndDeleted() {
        val form = component.create(LoginViewModel::class.java)
        val m3u = add(form) { showUrlForm(); updateName("Lista"); updateUrl("http://lists.example:8080/list.m3u") }
        // After a save, the form is back to an empty AddPlaylistState.
        assertEquals(AddPlaylistState(), form.state.value)
        // The URL is typed without a scheme and with a trailing slash, to exercise how the URL is
        // stored.
        val xtream = add(form) { showLoginForm(); updateName("Panel"); updateUrl("panel.example:8080/"); updateUsername("ana"); updatePassword("s3cret") }

        val list = component.create(PlaylistViewModel2::class.java)
        waitUntil("the list") { list.shown()?.size == 2 }
        assertEquals(Playlist(xtream, "http://panel.example:8080", "Panel", "ana", "s3cret"), list.shown()!![1])

        var done = false
        list.updatePlaylistFlag(xtream, true) { done = true }
        waitUntil("the default") { done }
        done = false
        // Edits the xtream playlist through the same form, using a new name and a new password.
        form.showLoginForm(); form.updateName("Panel 2"); form.updateUrl("panel.example:8080"); form.updateUsername("ana"); form.updatePassword("nueva")
        form.updatePlaylist(xtream) { done = true }
        waitUntil("the edit") { done }
        // Read straight from the repository: the edit must keep the default flag set just before
        // it.
        assertTrue(runBlocking(Dispatchers.IO) { list.repository.findPlaylistById(xtream) }!!.isDefault)
        done = false
        // Making the m3u playlist default must clear the flag on the xtream one, as the reopened
        // list shows.
        list.updatePlaylistFlag(m3u, true) { done = true }
        waitUntil("the second default") { done }

        // A new database instance over the same file sees the edit and one default.
        val reopened = AppComponent(app).create(PlaylistViewModel2::class.java)
        waitUntil("the reopened list") { reopened.shown() != null }
        // Only Lista is default, and the edit's new name was stored.
        assertEquals(listOf("Lista" to true, "Panel 2" to false), reopened.shown()!!.map { it.name to it.isDefault })
        assertEquals("nueva", reopened.shown()!![1].password)

        done = false
        reopened.removePlaylist(m3u) { done = true }
        waitUntil("the delete") { done }
        // A third component is built, so the delete is seen through a fresh database instance.
        val after = AppComponent(app).create(PlaylistViewModel2::class.java)
        waitUntil("the list after the delete") { after.shown() != null }
        assertEquals(listOf(xtream), after.shown()!!.map { it.id })
    }

    @Test
    fun favouritesAreKeptPerPlaylist() {
        // playlistId 1 picks the favourites loaded first.
        val favorites = component.create(FavoritesViewModel::class.java, SavedStateHandle(mapOf("playlistId" to 1)))
        waitUntil("the first load") { favorites.favorites.value != null }
        // Launches one job and waits until the shown favourites equal the expected list.
        fun run(job: suspend (kotlinx.coroutines.CoroutineScope) -> Unit, expected: List<Int>) {
            favorites.viewModelScope.launch(Dispatchers.IO) { job(this) }
            waitUntil("favourites $expected") { favorites.favorites.value == expected }
        }
        // Traced: saving 42 for playlist 1 shows [42]; 7 for playlist 2 shows [7]; 43 for playlist
        // 1 shows [42, 43], so 42 was kept per playlist; the load job for 42 then leaves [43].
        run(RefreshAfterSaveContinuation(favorites, 1, 42, null), listOf(42))
        run(RefreshAfterSaveContinuation(favorites, 2, 7, null), listOf(7))
        run(RefreshAfterSaveContinuation(favorites, 1, 43, null), listOf(42, 43))
        run(RefreshAfterLoadContinuation(favorites, 1, 42, null), listOf(43))
        // Playlist 2 still holds only 7, so the changes to playlist 1 did not touch it.
        favorites.loadFavorites(2)
        waitUntil("playlist 2's favourites") { favorites.favorites.value == listOf(7) }
    }

    @Test
    fun progressSavedTwiceKeepsTheLaterPointAndOldRowsGo() {
        // Seconds, the unit of the rows' last column.
        val now = System.currentTimeMillis() / 1000
        val rows = component.vodProgressRepository()
        runBlocking(Dispatchers.IO) {
            // One row is six days old and one is one day old; only 901 is listed below, so the
            // older row is not among the recent movies.
            rows.insert(VodProgress(0, 1, 900, "MOVIE", 50, now - 6 * 86400))
            rows.insert(VodProgress(0, 1, 901, "MOVIE", 70, now - 86400))
        }
        val progress = component.create(VodProgressViewModel::class.java, SavedStateHandle(mapOf("playlistId" to 1)))
        waitUntil("the recent movies") { progress.progress.value != null }
        assertEquals(listOf(901), progress.progress.value)
        runBlocking(Dispatchers.IO) {
            SaveProgress(progress, 1, 901, "MOVIE", VodProgress(0, 1, 901, "MOVIE", 120, now)).run()
            // The second save is one second later, with position 300 after 120.
            SaveProgress(progress, 1, 901, "MOVIE", VodProgress(0, 1, 901, "MOVIE", 300, now + 1)).run()
        }
        // Loading the movie reads its saved resume point into progress.resume.
        progress.viewModelScope.launch(Dispatchers.IO) { MovieLoader(progress, 1, 901).load() }
        waitUntil("the resume point") { progress.resume.value != null }
        // The later save wins: 300, not 120.
        assertEquals(300, progress.resume.value!!.time)
        // One row remains for playlist 1, so the two saves did not add a second row for 901 and
        // the old row for 900 is gone.
        assertEquals(1, runBlocking(Dispatchers.IO) { rows.findMovieProgress(1) }.size)
    }

    @Test
    fun settingsAreWrittenAndReadBackUnderTheirKeys() {
        val settings = component.create(SettingsViewModel::class.java)
        // The store "magma" is one per process, so the settings other tests wrote are cleared first and last.
        val clear = { runBlocking { settings.dataStore.edit { it.preferences.clear() } } }
        // Cleared first, so the default values asserted below come from no earlier writes.
        clear()
        // Blocks for the flow's current first value, cast to the type that is expected.
        fun <T> Flow<*>.now(): T = runBlocking { @Suppress("UNCHECKED_CAST") (first() as T) }
        // Defaults: LIST view, landscape off, notice shown, notice count 0 and theme 0.
        assertEquals(listOf<Any>(Preferences.LIST, false, false, 0, 0), listOf<Any>(settings.gridFlow.now(), settings.landscapeFlow.now(), settings.noticeHideFlow.now(), settings.noticeCountFlow.now(), settings.themeFlow.now()))
        settings.setTheme(2)
        settings.setLandscape(true)
        settings.hideNotice()
        settings.setNoticeCount(3)
        settings.setViewMode(Preferences.GRID)
        // The setters write asynchronously, so the flows are polled until all five values change.
        waitUntil("the settings") {
            listOf<Any>(settings.gridFlow.now(), settings.landscapeFlow.now(), settings.noticeHideFlow.now(), settings.noticeCountFlow.now(), settings.themeFlow.now()) ==
                listOf<Any>(Preferences.GRID, true, true, 3, 2)
        }
        // Checks the stored key names directly: "theme" and "player_landscape".
        assertTrue(settings.dataStore.store.let { runBlocking { it.data.first() } }.asMap().keys.map { it.name }.containsAll(listOf("theme", "player_landscape")))
        // Cleared again, so tests run later in this process start from the defaults.
        clear()
    }
}
