/*
 * Runs the playlist repository, the Xtream and default sources, and the view models built on them
 * against local HTTP servers started from test data. The servers are a file server, an Xtream
 * panel whose JSON points at the file server, and, in some tests, a TMDB server. Before each test
 * both servers start, the playlist cache is cleared and two playlists are added: the panel with
 * credentials and an M3U list on the file server. Their ids, in xtream and m3u, are what every
 * test looks up. Suspend calls block on Dispatchers.IO through io, and LiveData results are
 * awaited with waitUntil.
 */
package app.xtream

import androidx.lifecycle.SavedStateHandle
import app.dispatch.RequestConfig
import app.dispatch2.ActionDispatcher
import app.model.CastMember
import app.model.Link
import app.model.Season
import app.model.TmdbMovie
import app.model.TmdbSerie
import app.playlist.ItemDetailViewModel
import app.playlist.PlaylistItemViewModel
import app.playlist.LoadCredentials
import app.playlist.PlaylistViewModel
import app.links.LinksScreen
import app.screens.ScreenHost
import org.robolectric.Shadows.shadowOf
import app.playlist.PlaylistViewModel3
import app.playlist.SeriesItemsLoader
import app.playlist.invoke
import org.json.JSONObject
import app.model.Movie
import app.model.Serie
import app.model.Stream
import app.model.VodExtractor
import app.model.VodServer
import app.model.badges
import app.network2.Failure
import app.placement.BannerPosition
import app.playlist.CategoryFilterJob
import app.playlist.CategoryViewModel
import app.playlist.CategoryViewModel2
import app.playlist.CategoryViewModel3
import app.playlist.SearchFilterContinuation
import app.playlist.SearchFilterTask
import app.playlist.SearchViewModel
import app.playlist.assertShows
import app.playlist.clearPlaylistCache
import app.playlist.serverData
import app.playlist.waitUntil
import app.ui5.AppComponent
import com.rallerel.model.Playlist
import com.rallerel.MainActivity
import com.rallerel.host.Driver
import android.content.Intent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import servers.FileServer
import servers.TmdbServer
import servers.XtreamPanelServer

@RunWith(RobolectricTestRunner::class)
class SourcesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The repository and every view model in these tests come from this one component, so they
     * share its state.
     */
    private val component = AppComponent(app)
    private val repository = component.playlistRepository()
    private val files = FileServer(serverData("files"))
    /**
     * Lazy, so it is first built inside start() after files.start(). Every "{{files}}" in
     * panel.json is replaced with the file server's base URL, so the panel's data can point at
     * files served there.
     */
    private val panel by lazy { XtreamPanelServer(JSONObject(serverData("panel.json").readText().replace("{{files}}", files.baseUrl))) }
    /**
     * Ids of the two playlists added in start(); they hold 0 until then.
     */
    private var xtream = 0
    private var m3u = 0

    /**
     * Runs the suspend block to completion on Dispatchers.IO, blocking the test thread, and
     * returns its value.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Before
    fun start() {
        files.start()
        panel.start()
        clearPlaylistCache()
        // The panel is stored by host and port with no scheme, and its credentials "ana"/"s3cret"
        // reappear in the stream URLs checked below.
        xtream = io { repository.addPlaylist(panel.hostAndPort, "Panel", "ana", "s3cret") }.toInt()
        // An M3U playlist is a list URL on the file server with an empty username and password.
        m3u = io { repository.addPlaylist(files.baseUrl + "/lists/list.m3u", "Lista", "", "") }.toInt()
    }

    @After
    fun stop() {
        // The panel stops before the file server, the reverse of the start order.
        panel.stop()
        files.stop()
    }

    @Test
    fun liveCategoriesAndChannelsOfEachKind() {
        val live = io { repository.loadLiveCache(xtream) }
        // Live badges keep the panel's order, each with its banner position.
        assertEquals(listOf("Noticias" to BannerPosition.NORMAL, "Deportes" to BannerPosition.TOP), live.badges.map { it.name to it.position })
        val gol = live.streams.single { it.name == "Gol TV" }
        // A live URL is the panel base, then /live/user/password/stream id with the .m3u8
        // extension.
        assertEquals("${panel.baseUrl}/live/ana/s3cret/202.m3u8", gol.url)
        // The license URL goes through player_api.php with action get_license and the key id.
        assertEquals("${panel.baseUrl}/player_api.php?username=ana&password=s3cret&action=get_license&id=k1", gol.licenseUrl)
        // The panel serves the channel where the app looks for it.
        assertEquals(200, RequestConfig().request(gol.url).statusCode)
        // Category 2 holds two streams; the test expects only the second to support casting.
        assertEquals(listOf(false, true), live.streams.filter { it.categoryList.contains(2) }.map { it.supportCast })
        // A playlist stored without a scheme (as a pairing code leaves it) still plays over http.
        val bare = io { repository.insert(Playlist(0, panel.hostAndPort, "Panel", "ana", "s3cret")) }.toInt()
        assertEquals(gol.url, io { repository.loadLiveCache(bare) }.streams.single { it.name == "Gol TV" }.url)
        assertEquals("${panel.baseUrl}/movie/ana/s3cret/501.mkv", io { repository.loadPlaylistCache(bare) }.movies[0].url)

        val list = io { repository.loadLiveCache(m3u) }
        // The M3U channels keep the list's order.
        assertEquals(listOf("Canal Uno", "Canal Dos", "Deporte Vivo", "Deporte Dos"), list.streams.map { it.name })
        assertEquals("${files.baseUrl}/lists/channels/2.m3u8", list.streams[1].url)
    }

    @Test
    fun movieCategoriesListDetailsAndLinks() {
        val movies = io { repository.loadPlaylistCache(xtream) }
        assertEquals(listOf("Acción", "Drama"), movies.badges.map { it.name })
        // A non-numeric category id is skipped, not the end of the list.
        assertEquals(listOf(501, 502, 503), movies.movies.map { it.id })
        // The second movie belongs to categories 11 and 10. Keys are compared as a set of Ints, so
        // their order does not count.
        assertEquals(setOf(11, 10), movies.movies[1].categories.keys.map { it.toInt() }.toSet())
        assertEquals("${panel.baseUrl}/movie/ana/s3cret/501.mkv", movies.movies[0].url)

        // The category view model is given both the playlist and the category; drama (11) lists
        // two movies in this order.
        val inDrama = component.create(CategoryViewModel2::class.java, SavedStateHandle(mapOf("playlistId" to xtream, "categoryId" to 11)))
        waitUntil("the drama movies") { inDrama.items.value != null }
        assertEquals(listOf("Mar Adentro", "El Puente"), inDrama.items.value!!.map { it.name })
        // Given only a category id, this view model resolves id 10 to "Acción".
        val category = component.create(CategoryViewModel::class.java, SavedStateHandle(mapOf("categoryId" to 10)))
        waitUntil("the category") { category.categories.value != null }
        assertEquals("Acción", category.categories.value!!.name)

        val playlist = io { repository.findPlaylistById(xtream) }!!
        val details = io { XtreamSource().fetchItem(playlist, 501) }!!
        // Runtime and IMDb id are compared as strings, runtime being 5400 as the panel gives it.
        assertEquals(listOf("Una huida.", "2001-05-01", "5400", "603"), listOf(details.overview, details.release, "${details.runtime}", "${details.imdbId}"))
        // HostA is registered with proxy 2 only around this load. The catalog is cleared right
        // after, so other tests start with an empty list.
        catalog.ServerCatalog.servers.add(VodServer("hosta.example", 2, true, VodExtractor.NONE, "HostA"))
        val links = io { XtreamSource().load(playlist, 501) }
        catalog.ServerCatalog.servers.clear()
        // The HostA link carries the catalog's proxy 2, while the hostb link, whose host has no
        // catalog entry, carries 0.
        assertEquals(listOf("https://hosta.example/e/abc" to 2, "https://hostb.example/v/xyz" to 0), links.map { it.url to it.proxy })

        val listed = io { repository.loadPlaylistCache(m3u) }.movies.single()
        val m3uPlaylist = io { repository.findPlaylistById(m3u) }!!
        // For an M3U playlist the default source returns a single link, the movie's own listed
        // URL.
        assertEquals(listOf(listed.url), io { DefaultSource().load(m3uPlaylist, listed.id) }.map(Link::url))
    }

    /**
     * Starts a TMDB server and points the app's TMDB API and image base properties at it; callers
     * stop it when they are done.
     */
    private fun tmdb(): TmdbServer {
        val tmdb = TmdbServer(serverData("tmdb.json")).start() as TmdbServer
        System.setProperty("rallerel.tmdb.api", tmdb.baseUrl)
        System.setProperty("rallerel.tmdb.images", tmdb.baseUrl)
        return tmdb
    }

    @Test
    fun aMoviesDetailsInSpanish() {
        val tmdb = tmdb()
        val movie = component.create(ItemDetailViewModel::class.java, SavedStateHandle(mapOf("playlistId" to xtream, "itemId" to 501)))
        // Both details and status must be set before the values are read.
        waitUntil("the details") { movie.details.value != null && movie.status.value != null }
        // The base URL is kept before stopping, so the expected image URLs can be built from it.
        val images = tmdb.baseUrl
        tmdb.stop()
        val details = movie.details.value!!
        // The name and runtime come from TMDB ("La Huida", 90), not from the panel ("5400" above).
        assertEquals(listOf("La Huida", "Un hombre huye de la ciudad.", "90"), listOf(movie.item.value!!.name, details.overview, "${details.runtime}"))
        assertEquals(listOf("Acción", "Suspense"), details.genres)
        // The character name keeps its trailing space, and the cast image uses the w92 size while
        // the backdrop uses w780.
        assertEquals(listOf(CastMember("Ana Ruiz", "Lola ", "$images/t/p/w92/a.jpg")), details.cast)
        assertEquals("$images/t/p/w780/b2.jpg", details.backdrop)
    }

    @Test
    fun aMovieTmdbDoesNotKnowHasEmptyDetails() {
        val tmdb = tmdb()
        val movie = component.create(ItemDetailViewModel::class.java, SavedStateHandle(mapOf("playlistId" to xtream, "itemId" to 502)))
        waitUntil("the details") { movie.details.value != null }
        tmdb.stop()
        // An unknown movie yields a default TmdbMovie rather than null, after exactly two requests
        // to the TMDB server.
        assertEquals(TmdbMovie(), movie.details.value)
        assertEquals(2, tmdb.requests.size)
    }

    @Test
    fun aSeriesSeasonsEpisodesAndLinks() {
        val tmdb = tmdb()
        val vecinos = component.create(PlaylistItemViewModel::class.java, SavedStateHandle(mapOf("playlistId" to xtream, "itemId" to 701)))
        waitUntil("the serie") { vecinos.status.value != null }
        tmdb.stop()
        assertEquals("Vecinos", (vecinos.header.value as Serie).name)
        assertEquals(listOf("Temporada 1", "Temporada 2"), (vecinos.status.value as TmdbSerie).seasons.map { (it as Season).name })

        val comedy = component.create(CategoryViewModel3::class.java, SavedStateHandle(mapOf("playlistId" to xtream, "categoryId" to 20)))
        waitUntil("the comedy series") { comedy.allItems.value != null }
        assertEquals(listOf("Vecinos", "Vidas"), comedy.allItems.value!!.map(Serie::name))

        val playlist = io { repository.findPlaylistById(xtream) }!!
        // The source is picked for the playlist, and the result destructures into the serie and
        // its seasons.
        val (serie, seasons) = io { ActionDispatcher.createPlaylistSource(playlist).fetchSeriesInfo(playlist, 701) }!!
        assertEquals(listOf("Vecinos", "Un edificio."), listOf(serie.name, serie.overview))
        assertEquals(listOf(1 to listOf("Piloto", "Dos"), 2 to listOf("Vuelta")), seasons.map { season -> season.num to season.episodes.map { (it as app.model.Episode).title } })
        // Season 1, episode 2 ("Dos") has one link on each host, both ending in ep2.
        assertEquals(listOf("https://hosta.example/e/ep2", "https://hostb.example/v/ep2"), io { XtreamSource().load(playlist, 701, 1, 2) }.map(Link::url))
    }

    @Test
    fun anEpisodeOnTheTvShowsItsOwnLinks() {
        // The Xtream playlist is stored again as the default one before the TV activity starts.
        io { repository.insert(repository.findPlaylistById(xtream)!!.copy(isDefault = true)) }
        val tv = Driver().apply { device(true) }.start(MainActivity::class.java, Intent())
        // The taps go from the Series tab to the serie and then to its second episode of season 1.
        for (step in listOf("Series", "Vecinos", "1x2 Dos")) tv.tap(step)
        tv.assertShows { it.containsAll(listOf("[SERIE spa]", "[SERIE lat]")) }
    }

    @Test
    fun aMoviesLinksFromItsHostsPage() {
        // The page of the movie's host (a packed player script) names a master playlist; the best variant is the link.
        catalog.ServerCatalog.servers.add(VodServer("127.0.0.1", 0, false, VodExtractor.PACKED, "Local"))
        // The movie cache is loaded first, so movie 503 is already known when the loader runs.
        io { repository.loadPlaylistCache(xtream) }
        val links = component.create(PlaylistViewModel::class.java, SavedStateHandle(mapOf("playlistId" to xtream)))
        // The loader object is invoked with the launched coroutine's scope on IO.
        links.viewModelScope.launch(Dispatchers.IO) { SeriesItemsLoader(links, xtream, 503, false)(this) }
        waitUntil("the links") { !links.result.value.isNullOrEmpty() }
        catalog.ServerCatalog.servers.clear()
        // Exactly one link is expected: the high variant of the master playlist, at 1280x720.
        val link = links.result.value!!.single()
        assertEquals(listOf("${files.baseUrl}/hls/high/index.m3u8", "El Puente", "1280x720"), listOf(link.url, link.name, link.resolution))
    }

    @Test
    fun searchNarrowsEachList() {
        val search = component.create(SearchViewModel::class.java, SavedStateHandle(mapOf("playlistId" to xtream)))
        waitUntil("the channels") { search.items.value != null }
        // Runs one search and returns the channel names it finds. The wait needs a results list
        // that is a different object from the one before, so the previous query's list cannot
        // satisfy it.
        fun channels(query: String): List<String> {
            val before = search.results.value
            search.viewModelScope.launch(Dispatchers.IO) { SearchFilterTask(search, query).run() }
            waitUntil("the results of $query") { search.results.value != null && search.results.value !== before }
            return search.results.value!!.map(Stream::name)
        }
        // "n" matches two channels, and "ca" and "can" narrow the list to one.
        assertEquals(listOf("Canal Uno", "Noticias 24"), channels("n"))
        assertEquals(listOf("Canal Uno"), channels("ca"))
        assertEquals(listOf("Canal Uno"), channels("can"))

        val movies = component.create(CategoryViewModel2::class.java, SavedStateHandle(mapOf("playlistId" to xtream)))
        waitUntil("the movies") { movies.items.value != null }
        CategoryFilterJob(movies.viewModelScope, "a", movies).run()
        // No snapshot is kept here, so each wait keys on the result size: 2 for "a", then 1 for
        // "ad".
        waitUntil("the movie results") { movies.searchResults.value?.size == 2 }
        CategoryFilterJob(movies.viewModelScope, "ad", movies).run()
        waitUntil("the narrowed movie results") { movies.searchResults.value?.size == 1 }
        assertEquals("Mar Adentro", movies.searchResults.value!!.single().name)

        val series = component.create(CategoryViewModel3::class.java, SavedStateHandle(mapOf("playlistId" to xtream)))
        waitUntil("the series") { series.allItems.value != null }
        series.viewModelScope.launch(Dispatchers.IO) { SearchFilterContinuation("vi", series) }
        waitUntil("the serie results") { series.filteredItems.value != null }
        // Of the comedy series, "vi" leaves only "Vidas".
        assertEquals(listOf("Vidas"), series.filteredItems.value!!.map(Serie::name))
    }

    @Test
    fun aServerErrorGivesTheErrorText() {
        // The panel with the wrong password "otra" gives the same error text as a missing list.
        val refused = io { repository.addPlaylist(panel.hostAndPort, "Mal", "ana", "otra") }.toInt()
        assertEquals("Could not connect to server", io { repository.loadLiveCache(refused) }.error)
        val missing = io { repository.addPlaylist(files.baseUrl + "/lists/none.m3u", "Nada", "", "") }.toInt()
        assertEquals("Could not connect to server", io { repository.loadPlaylistCache(missing) }.error)

        // A 4xx answer is tried again and fails; a server that cannot be reached gives its text.
        files.requests.clear()
        // A 404 for the missing list fails and the server records two requests, so the request was
        // sent one more time.
        assertTrue(RequestConfig().request(files.baseUrl + "/lists/none.m3u") is Failure)
        assertEquals(2, files.requests.size)
        val closed = files.baseUrl
        // The base URL is kept first, then the server is stopped, so the next request targets a
        // port nothing listens on.
        files.stop()
        assertEquals("Could not connect to server", (RequestConfig().request("$closed/lists/list.m3u") as Failure).errorMessage)

        // The series of a panel: its categories, or the error text when it cannot be read.
        fun pack(playlistId: Int) = component.create(PlaylistViewModel3::class.java, SavedStateHandle(mapOf("playlistId" to playlistId)))
            .also { vm -> vm.viewModelScope.launch(Dispatchers.IO) { LoadCredentials(vm)() } }
        val good = pack(xtream)
        waitUntil("the series categories") { good.playlistsMutable.value != null }
        assertEquals(listOf("Comedia", "Drama"), good.playlistsMutable.value!!.map { (it as app.model.BadgeSpec).name })
        val unreachable = io { repository.addPlaylist(closed.removePrefix("http://"), "Cerrado", "ana", "s3cret") }.toInt()
        val bad = pack(unreachable)
        waitUntil("the error text") { bad.error.value != null }
        assertEquals("Could not connect to server", bad.error.value)
    }

    @Test
    fun pressingALinkOpensThePlayerForItsPlaylist() {
        val links = component.create(PlaylistViewModel::class.java, SavedStateHandle())
        val host = ScreenHost { LinksScreen(links, xtream, 501, 0, 0) }
        // Waits until the movie's links are rendered before tapping one.
        host.await { shown -> shown.any { "MOVIE Download lat" in it } }
        host.driver.tap("MOVIE Download lat")
        // The player intent carries the playlist id; -1 as the default shows the extra was
        // missing.
        assertEquals(xtream, shadowOf(host.activity).nextStartedActivity.getIntExtra("playlistId", -1))
    }
}
