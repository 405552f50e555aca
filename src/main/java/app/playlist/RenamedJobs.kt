// The app's playlist jobs under the other names and shapes their callers use. The compiled
// coroutine bodies (PlaylistRefresher, PlaylistSetter, ...) take a trailing continuation and run
// when started; their Kotlin callers name them without it (PlaylistsLoadedJob, ItemsStateSync,
// ...) and expect them to have run once the call returns. Each function here builds the body its
// caller means and runs it in the caller's coroutine; classes are the ones compiled code
// constructs with a continuation and starts with launch.
package app.playlist

import app.banner.Preferences
import app.model.BadgeSpec
import app.model.Movie
import app.model.Serie
import app.model.Stream
import com.rallerel.model.Playlist
import kotlinx.coroutines.CoroutineScope

/** Starts a compiled coroutine body in the caller's coroutine. */
suspend fun ra.j_2.run(): Any? = runBody(this)

/** Starts a compiled coroutine body with the given scope as its receiver. */
suspend operator fun ra.j_2.invoke(scope: CoroutineScope): Any? = runBody(this, Na.e_2(scope.coroutineContext))

// Playlists (PlaylistViewModel2, PlaylistSelectionViewModel)

fun PlaylistsLoadedJob(viewModel: PlaylistViewModel2, playlists: List<Playlist>) =
    PlaylistRefresher(viewModel, ArrayList(playlists), null)

fun PlaylistLoader2(repository: app.dispatch2.ActionDispatcher, viewModel: PlaylistSelectionViewModel) =
    PlaylistLoader2(repository, viewModel, null)

/** Posts the selected playlist (PlaylistLoader2 starts it on the main thread): SelectPlaylistJob. */
class SelectedPlaylistPoster(
    private val playlist: Playlist?,
    private val viewModel: PlaylistSelectionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SelectPlaylistJob(playlist, viewModel).run()
}

/** The launch bodies of PlaylistViewModel2's jobs. */
object PlaylistJobs {
    @JvmStatic
    fun load(viewModel: PlaylistViewModel2): suspend (CoroutineScope) -> Unit = { LoadPlaylistsJob(viewModel).run() }

    @JvmStatic
    fun setDefault(viewModel: PlaylistViewModel2, playlistId: Int, isDefault: Boolean, onDone: () -> Unit): suspend (CoroutineScope) -> Unit =
        { SetDefaultPlaylist(viewModel, playlistId, isDefault, onDone).invoke(it) }

    @JvmStatic
    fun delete(viewModel: PlaylistViewModel2, playlistId: Int, onDone: () -> Unit): suspend (CoroutineScope) -> Unit =
        { DeletePlaylistJob(viewModel, playlistId, onDone).run() }
}

// Add-playlist form (LoginViewModel)

/** The repository the form saves to. */
val LoginViewModel.repository: app.dispatch2.ActionDispatcher get() = dispatcher

/** The player's ad countdown view model under the name the player's screen uses. */
typealias CountdownViewModel = AdTimerViewModel

// Favourites (FavoritesViewModel)

/** A favourite, as the favourites list holds it: the item's id. */
typealias Favorite = Int

suspend fun FavoriteItemsQuery(viewModel: FavoritesViewModel, playlistId: Int) =
    runBody(FavoriteItemsQuery(viewModel, playlistId, null))

suspend fun InsertFavoriteJob(viewModel: FavoritesViewModel, playlistId: Int, itemId: Int) =
    runBody(InsertFavoriteJob(viewModel, playlistId, itemId, null))

suspend fun RemoveFavoriteJob(viewModel: FavoritesViewModel, playlistId: Int, itemId: Int) =
    runBody(RemoveFavoriteJob(viewModel, playlistId, itemId, null))

/** Removes a favourite and reloads the list (launched by the favourite buttons). */
class RefreshAfterLoadContinuation(
    private val viewModel: FavoritesViewModel,
    private val playlistId: Int,
    private val itemId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RefreshAfterLoadContinuation(scope, viewModel, playlistId, itemId)
}

/** Adds a favourite and reloads the list (launched by the favourite buttons). */
class RefreshAfterSaveContinuation(
    private val viewModel: FavoritesViewModel,
    private val playlistId: Int,
    private val itemId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RefreshAfterSaveContinuation(scope, viewModel, playlistId, itemId)
}

// Categories, movies and series (CategoryViewModel*, PlaylistViewModel3, SearchViewModel)

suspend fun PlaylistSetter(viewModel: CategoryViewModel, category: BadgeSpec?) = runBody(PlaylistSetter(viewModel, category, null))

fun CoroutineScope.PlaylistLoader(viewModel: CategoryViewModel2) = PlaylistLoader(this, viewModel)

suspend fun PlaylistLoader.run() = load()

fun CoroutineScope.ItemFilter(viewModel: CategoryViewModel2, categoryId: Int) = ItemFilter(this, viewModel, categoryId)

suspend fun ItemFilter.run() = load()

suspend fun ListPoster(viewModel: CategoryViewModel2, movies: List<Movie>) = runBody(ListPoster(viewModel, ArrayList(movies), null))

suspend fun ItemsPoster(viewModel: CategoryViewModel2, movies: List<Movie>) = runBody(ItemsPoster(viewModel, movies, null))

suspend fun ItemsStateSync(viewModel: CategoryViewModel3, series: List<Serie>) =
    runBody(CategoryItemsSync(viewModel, ArrayList(series), null))

suspend fun ItemsStateSync2(viewModel: CategoryViewModel3, series: List<Serie>) =
    runBody(CategoryFilteredItemsSync(viewModel, series, null))

/** Loads every serie of the view model's playlist into its full list. */
suspend fun CategoryViewModel3.loadAllCategoryItems() {
    val series = repository.loadPlaylistPackCache(playlistId).series
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { ItemsStateSync(this@loadAllCategoryItems, series) }
}

suspend fun PlaylistResultsSync(viewModel: PlaylistViewModel3, firstPage: List<Serie>, nextPage: List<Serie>) =
    runBody(PlaylistStateSync(viewModel, firstPage, nextPage, null))

/** Loads the home series pages of a playlist (launched by the home screen). */
class PlaylistLoadContinuation(
    private val viewModel: PlaylistViewModel3,
    private val playlistId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = PlaylistLoadContinuation(viewModel, playlistId)
}

suspend fun ListUpdater(viewModel: SearchViewModel, streams: List<Stream>) = runBody(ListUpdater(viewModel, streams, null))

/** A stream's name, as the search filter names it. */
val Stream.name2: String get() = name

/** Loads the playlist's live channels into the search view model's full list. */
suspend fun PlaylistLoadJob(viewModel: SearchViewModel) {
    val streams = viewModel.repository.loadLiveCache(viewModel.playlistId).streams
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { viewModel.mutableItems.value = streams }
}

// Settings (SettingsViewModel)

fun IntSettingWriter(viewModel: SettingsViewModel, theme: Int) = IntPrefWriter(viewModel, theme, null)

fun SettingsSyncWriter(viewModel: SettingsViewModel, mode: Preferences) = ViewModeWriter(viewModel, mode, null)

fun BoolPreferenceWriter(viewModel: SettingsViewModel) = BoolPreferenceWriter(viewModel, null)

fun CollectSettingsFlow(viewModel: SettingsViewModel, count: Int) = IntPreferenceWriter(viewModel, count, null)

/** Writes the view mode (launched by the view mode toggle): SettingsSyncJob. */
class ViewModeJob(
    private val viewModel: SettingsViewModel,
    private val mode: Preferences,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SettingsSyncJob(viewModel, mode)(scope)
}

/** Writes the landscape notice count (launched by the player's notice): CollectSettingsContinuation. */
class CollectSettingsContinuation(
    private val viewModel: SettingsViewModel,
    private val count: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CollectSettingsContinuation(viewModel, count)
}

object PreferenceKeys {
    /** The landscape notice count, removed when it goes back to 0. */
    val storedValueKey = androidx.datastore.preferences.core.intPreferencesKey("player_land_notice_count")
}

// Movie and serie details (ItemDetailViewModel, PlaylistItemViewModel)

/** The playlist source's type, as the loaders name it. */
typealias ItemFetcher = app.xtream.ItemFetcher

/** Whether the playlist is an Xtream panel's (it has a user name). */
fun Playlist.isSmarters(): Boolean = isSmarters

/** The TMDB id of a serie (the panel's tmdb field, kept as imdbId). */
val Serie.tmdbId: Int get() = imdbId

suspend fun PlayerNoticeSaver(viewModel: ItemDetailViewModel, movie: Movie) = runBody(PlayerNoticeSaver(viewModel, movie, null))

suspend fun PlaylistDataUpdater(viewModel: ItemDetailViewModel, movie: Movie, details: Any) =
    runBody(PlaylistDataUpdater(viewModel, movie, details as app.model.TmdbMovie, null))

suspend fun SecondaryListUpdater(viewModel: ItemDetailViewModel, related: List<Movie>) =
    runBody(SecondaryListUpdater(viewModel, related, null))

// Links (PlaylistViewModel's loaders)

/** The name a server's links are shown under (its own name). */
val app.model.VodServer.alias: String get() = name

/** Whether links of this server are offered: every listed server is. */
val app.model.VodServer.enabled: Boolean get() = true

/** The proxy mode a link's server needs, carried to the links found behind it. */
val app.model.Link.order: Int get() = proxy

/** Publishes an episode's links found so far (ListCacheUpdater). */
internal fun EpisodeResultPublisher(lock: List<app.model.Link>, viewModel: PlaylistViewModel, links: List<app.model.Link>): suspend (CoroutineScope) -> Any? =
    { scope -> runBody(ListCacheUpdater(lock, viewModel, links, null), Na.e_2(scope.coroutineContext)) }

/** Publishes a movie's links found so far (SyncListUpdater). */
internal fun MovieResultPublisher(lock: List<app.model.Link>, viewModel: PlaylistViewModel, links: List<app.model.Link>): suspend (CoroutineScope) -> Any? =
    { scope -> runBody(SyncListUpdater(lock, viewModel, links, null), Na.e_2(scope.coroutineContext)) }

// Continue watching (VodProgressViewModel)

suspend fun ProgressCleaner.run() = load()

suspend fun CountMapper(viewModel: VodProgressViewModel, progress: List<app.model.VodProgress>) =
    runBody(CountMapper(viewModel, ArrayList(progress), null))

suspend fun CounterRefresher(viewModel: VodProgressViewModel, progress: app.model.VodProgress) =
    runBody(CounterRefresher(viewModel, progress, null))

suspend fun CounterUpdater(viewModel: VodProgressViewModel, progress: app.model.VodProgress) =
    runBody(CounterUpdater(viewModel, progress, null))
