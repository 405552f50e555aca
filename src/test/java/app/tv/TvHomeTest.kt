/*
 * Starts a file server, an Xtream panel server whose JSON refers to the file server's URL, and a
 * TMDB server whose URL goes into system properties. tv() then stores the panel as the default
 * playlist with credentials and starts MainActivity as a TV, so each test begins on the TV home.
 * The panel starts lazily, which lets a test change its data first. stop shuts the servers down
 * and clears the global ServerCatalog list that one test adds to.
 */
package app.tv

import android.content.Intent
import androidx.room.Room
import app.dispatch2.ActionDispatcher
import app.playlist.assertShows
import app.playlist.await
import app.playlist.clearPlaylistCache
import app.playlist.serverData
import app.screens.io
import app.model.VodExtractor
import app.model.VodServer
import catalog.ServerCatalog
import com.rallerel.MainActivity
import com.rallerel.di.AppDatabase
import com.rallerel.host.Driver
import com.rallerel.model.Playlist
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import servers.FileServer
import servers.TmdbServer
import servers.XtreamPanelServer

/** The TV home with the replacement panel's playlist as its default, started as the launcher starts it. */
@RunWith(RobolectricTestRunner::class)
class TvHomeTest {
    /**
     * Started first because the panel data below needs its URL.
     */
    private val files = FileServer(serverData("files")).start()
    private val data = JSONObject(serverData("panel.json").readText().replace("{{files}}", files.baseUrl))
    /**
     * Lazy, so the panel starts on first use in tv() or stop(). Changes made to data before that
     * are part of what it serves.
     */
    private val panel by lazy { XtreamPanelServer(data).start() }
    /**
     * The properties are set while the test object is built, before any test starts the app that
     * reads them.
     */
    private val tmdb = TmdbServer(serverData("tmdb.json")).start().also {
        System.setProperty("rallerel.tmdb.api", it.baseUrl)
        System.setProperty("rallerel.tmdb.images", it.baseUrl)
    }

    @After
    fun stop() {
        panel.stop()
        files.stop()
        tmdb.stop()
        // ServerCatalog.servers is global, so a server added by one test would stay for the next.
        ServerCatalog.servers.clear()
        clearPlaylistCache()
    }

    private fun tv(): Driver {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "magma").build()
        io { ActionDispatcher(db.playlistDao()).insert(Playlist(url = panel.baseUrl, name = "Panel", username = "ana", password = "s3cret", isDefault = true)) }
        return Driver().apply { device(true) }.start(MainActivity::class.java, Intent())
    }

    @Test
    fun liveTabShowsTheCategoriesAndTheTopOneByHits() {
        val tv = tv()
        tv.tap("Live TV")
        // Noticias is expected in double brackets, unlike Deportes, together with Canal Uno and
        // Noticias 24 Matinal.
        tv.assertShows { it.containsAll(listOf("[[Noticias]]", "[Deportes]", "[Canal Uno]", "[Noticias 24 Matinal]")) }
        tv.tap("Deportes")
        val top = tv.await { lines -> "[Deporte Total]" in lines && lines.none { "Canal Uno" in it } }
        // Filtering keeps only the two lines in screen order, so this checks that Gol TV comes
        // before Deporte Total.
        assertEquals(top.toString(), listOf("[Gol TV]", "[Deporte Total]"), top.filter { it == "[Gol TV]" || it == "[Deporte Total]" })
        assertTrue(top.none { "Canal Uno" in it })
    }

    @Test
    fun thePlayersChannelsPanelListsThePlaylistsChannelsAndPlaysThePickedOne() {
        val tv = tv()
        tv.tap("Live TV")
        tv.tap("Deportes")
        tv.tap("Gol TV")
        tv.assertShows { it.contains("202") }
        tv.tap("Channels")
        // A channel without program data is expected to show its name followed by "No program
        // information".
        tv.assertShows { it.containsAll(listOf("[Noticias]", "[Deportes]", "[Deporte Total No program information]")) }
        tv.tap("Noticias")
        tv.tap("Noticias 24")
        tv.assertShows { playing -> playing.contains("102") && playing.none { "Canal Uno" in it } }
    }

    @Test
    fun aMoviesScreenShowsItsGenresAndCastFromTmdb() {
        val tv = tv()
        tv.tap("Movies")
        tv.tap("La Huida")
        // The genres and cast come from the TMDB server. The character name is matched after
        // trimming because the line may carry spacing.
        tv.assertShows { lines -> lines.containsAll(listOf("Acción", "Suspense", "Ana Ruiz")) && lines.any { it.trim() == "Lola" } }
    }

    @Test
    fun twoFavouriteMoviesAreListedInTheLibraryAndOneRemovedLeavesOne() {
        val tv = tv()
        // Each pass returns to the home before opening the next movie.
        for (movie in listOf("El Puente", "La Huida")) {
            tv.tap("Movies")
            tv.tap(movie)
            tv.tap("Add to favorites")
            tv.back()
        }
        tv.tap("Library")
        tv.assertShows { it.containsAll(listOf("[El Puente]", "[La Huida]")) }
        tv.tap("La Huida")
        tv.tap("Remove from favorites")
        tv.back()
        tv.tap("Library")
        tv.assertShows { it.contains("[El Puente]") && "[La Huida]" !in it }
    }

    @Test
    fun aMovieWatchedPartWayIsListedAtOnceAndResumesWhereItStopped() {
        // The panel's link is a page of this machine's file server, which the packed extractor reads.
        ServerCatalog.servers.add(VodServer("127.0.0.1", 0, false, VodExtractor.PACKED, "Local"))
        val tv = tv()
        tv.tap("Movies")
        tv.tap("Mar Adentro")
        tv.tap("Links")
        tv.tap("MOVIE spa")
        // Waiting 95 seconds should leave the position at 1:35, which the library label below
        // matches as 1:3 followed by any digit.
        tv.wait(95.0)
        // Three steps back lead to the home, where Library is tapped.
        repeat(3) { tv.back() }
        tv.tap("Library")
        val watched = tv.await { lines -> lines.any { it.startsWith("[Mar Adentro · ") } }.single { it.startsWith("[Mar Adentro · ") }
        assertTrue(watched, watched.matches(Regex("""\[Mar Adentro · 1:3\d]""")))
        tv.tap("Mar Adentro")
        tv.tap("Links")
        tv.tap("MOVIE spa")
        fun position(lines: List<String>) = lines.firstOrNull { it.matches(Regex("""\d+:\d\d""")) }.orEmpty()
        // Strings are compared here, which orders positions correctly only for four-character m:ss
        // values; the length check keeps out values such as "10:00", which sort below "1:35".
        tv.assertShows { position(it) >= "1:35" && position(it).length == 4 }
    }

    @Test
    fun aChannelLongPressedIsListedInTheFavouritesSectionAndAgainTakenOff() {
        // Added before tv() starts the lazy panel, so the served categories include this
        // favourites category.
        data.getJSONArray("live_categories").put(JSONObject(mapOf("category_id" to "3", "category_name" to "Favoritos", "type" to "favorites")))
        val tv = tv()
        tv.tap("Live TV")
        tv.longTap("Canal Uno")
        tv.tap("Deportes")
        tv.longTap("Gol TV")
        tv.tap("Favoritos")
        tv.assertShows { it.containsAll(listOf("[Canal Uno]", "[Gol TV]")) && "[Deporte Total]" !in it }
        // A second long press on the same channel takes it off the favourites.
        tv.longTap("Canal Uno")
        tv.assertShows { it.contains("[Gol TV]") && "[Canal Uno]" !in it }
    }
}
