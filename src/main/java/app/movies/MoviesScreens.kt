/*
 * Two browse screens for a playlist's movies. The first lists the movie categories held by
 * PlaylistCache, puts the view model's category at the front, and navigates to a category route
 * with the playlist id, category id and name. The second shows that category's movies from its
 * view model. A remembered query starts a filter job whose results replace the full list while the
 * query is non-empty.
 */
package app.movies

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.components.LoadingBox
import app.components.MediaList
import app.components.MessageBox
import app.model.BadgeSpec
import app.model.PlaylistCache
import app.playlist.CategoryFilterJob
import app.playlist.CategoryViewModel
import app.playlist.CategoryViewModel2
import model.NavRoute
import com.rallerel.R
import ui.AppLocals

/**
 * The movie categories of the playlist being browsed (the view model's category, when the route
 * names one, marked first); one opens its movies.
 */
fun MoviesScreen(viewModel: CategoryViewModel?, composer: Composer, changed: Int) {
    // Wraps the delegation in a restart group and uses a Hilt view model when none is passed.
    composer.startRestartGroup(-1193544718)
    MoviesScreen(viewModel ?: hiltViewModel<CategoryViewModel>())
    composer.endRestartGroup()
}

@Composable
fun MoviesScreen(viewModel: CategoryViewModel) {
    val navController = AppLocals.LocalNavController.current
    val current = viewModel.categories.collectAsState().value
    // A null cache gives null (loading). Otherwise the current category goes first and is removed
    // from the rest so it shows once; for example all = [A, B, C] with current B gives [B, A, C].
    // A current category that is not in the cache is still put first.
    val categories = PlaylistCache.moviesData?.categories?.let { all -> listOfNotNull(current) + all.filter { it != current } }
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Text(text = stringResource(R.string.section_movies), style = MaterialTheme.typography.titleLarge)
        when {
            categories == null -> LoadingBox()
            // Empty only when the cache has no categories and the view model names none.
            categories.isEmpty() -> MessageBox(stringResource(R.string.empty_list))
            else -> MediaList(categories, grid = false, title = { it.name }) { category ->
                navController.navigate(NavRoute.MoviesCategory.createRoute(PlaylistCache.currentPlaylistId, category.id, category.name))
            }
        }
    }
}

/** The movies of one category (all of them for an id below 1), with a search field over them. */
fun CategoryScreen(viewModel: CategoryViewModel2?, category: BadgeSpec, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1614204861)
    CategoryScreen(viewModel ?: hiltViewModel<CategoryViewModel2>(), category)
    composer.endRestartGroup()
}

@Composable
fun CategoryScreen(viewModel: CategoryViewModel2, category: BadgeSpec) {
    val navController = AppLocals.LocalNavController.current
    // Scope owned by this composition and cancelled when the screen leaves it; it is handed to the
    // filter job.
    val scope = rememberCoroutineScope()
    // Plain remember, so the query survives recomposition but starts empty again when the screen
    // is recreated.
    val query = remember { mutableStateOf("") }
    val items = viewModel.items.collectAsState().value
    val results = viewModel.searchResults.collectAsState().value
    val error = viewModel.error.collectAsState().value
    // Starts again on every change of query or items list. It does nothing while items are still
    // loading or the query is empty, because an empty query shows the unfiltered items directly.
    LaunchedEffect(query.value, items) {
        if (items != null && query.value.isNotEmpty()) CategoryFilterJob(scope, query.value, viewModel).run()
    }
    // The route's category name is used, and the view model's name only when the route's is empty.
    val title = category.name.ifEmpty { viewModel.categoryName }
    Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = stringResource(R.string.category_title, title), style = MaterialTheme.typography.titleLarge)
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it },
            modifier = Modifier.fillMaxWidth(),
            leadingIcon = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
            label = { Text(text = stringResource(R.string.search_filter_movies)) },
            singleLine = true,
        )
        val shown = if (query.value.isEmpty()) items else results
        // An error wins over everything, even when items are loaded; then comes loading, then the
        // empty message. A non-empty query whose results are still null shows the empty message
        // too.
        when {
            error != null -> MessageBox(error)
            items == null -> LoadingBox()
            shown.isNullOrEmpty() -> MessageBox(stringResource(R.string.empty_list))
            else -> MediaList(shown, grid = true, title = { it.name }, subtitle = { it.release }) { movie ->
                navController.navigate(NavRoute.Movie.createRoute(movie.id, viewModel.playlistId))
            }
        }
    }
}
