/*
 * Shows the series of one category with a search field above them. categoryScreen opens a restart
 * group and calls SeriesGrid with the view model's category name. SeriesGrid reads the full list
 * from allItems and the search results from filteredItems, and keeps the query text locally. While
 * the query is non-empty and the list has loaded, it calls SearchFilterContinuation with the query
 * and the view model. Tapping a serie navigates to its route, built from the serie's id and the
 * view model's playlistId.
 */
package app.category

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.LoadingBox
import app.components.MediaList
import app.components.MessageBox
import app.playlist.CategoryViewModel3
import app.playlist.SearchFilterContinuation
import model.NavRoute
import com.rallerel.R
import ui.AppLocals

/** The series screens under the names the gallery lambdas call. */
object CategoryScreens {
    /** The series the view model holds, with a search field over them; a serie opens its screen. */
    @JvmStatic
    fun categoryScreen(viewModel: CategoryViewModel3, composer: Composer, changed: Int) {
        // The restart group must be closed by endRestartGroup after SeriesGrid; leaving it
        // unbalanced would break the composer's group structure.
        composer.startRestartGroup(-2024416285)
        SeriesGrid(viewModel, viewModel.categoryName)
        composer.endRestartGroup()
    }
}

@Composable
fun SeriesGrid(viewModel: CategoryViewModel3, title: String) {
    val navController = AppLocals.LocalNavController.current
    // The query survives recomposition only, not a configuration change, so rotating the screen
    // clears the search.
    val query = remember { mutableStateOf("") }
    val items = viewModel.allItems.collectAsState().value
    val results = viewModel.filteredItems.collectAsState().value
    // Keyed on the query and the list, so each keystroke or list reload cancels the running effect
    // and starts a new one. A null list or empty query runs nothing, because the unfiltered list
    // is shown then.
    LaunchedEffect(query.value, items) {
        if (items != null && query.value.isNotEmpty()) SearchFilterContinuation(query.value, viewModel)
    }
    Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // An empty category name falls back to the generic series title; any other name goes
        // through the category_title format.
        Text(
            text = if (title.isEmpty()) stringResource(R.string.section_series) else stringResource(R.string.category_title, title),
            style = MaterialTheme.typography.titleLarge,
        )
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it },
            modifier = Modifier.fillMaxWidth(),
            leadingIcon = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
            label = { Text(text = stringResource(R.string.search_filter_series)) },
            singleLine = true,
        )
        // Filtered results are shown only for a non-empty query, so clearing the field shows the
        // full list again without waiting for a filter run.
        val shown = if (query.value.isEmpty()) items else results
        // Order matters: a null list shows the spinner even while a query is typed. A loaded list
        // that is empty, or a search with null or no results, shows the empty-list message.
        when {
            items == null -> LoadingBox()
            shown.isNullOrEmpty() -> MessageBox(stringResource(R.string.empty_list))
            else -> MediaList(shown, grid = true, title = { it.name }, subtitle = { it.releaseDate }) { serie ->
                navController.navigate(NavRoute.Serie.createRoute(serie.id, viewModel.playlistId))
            }
        }
    }
}
