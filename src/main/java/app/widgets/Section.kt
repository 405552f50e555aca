/*
 * Shows the related movies held in a detail view model's status flow as a titled horizontal row of
 * fixed-width cards, or nothing when that list is null or empty; tapping a card navigates to that
 * movie's screen within the same playlist.
 */
package app.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.MediaCard
import app.playlist.ItemDetailViewModel
import com.rallerel.R
import model.NavRoute
import ui.AppLocals

/** A movie's related movies of the playlist, in a row; one opens its screen. */
fun Section(viewModel: ItemDetailViewModel, composer: Composer, changed: Int) {
    // Opened before the branch and closed after it, so the group stays balanced whether or not the
    // row is drawn.
    composer.startRestartGroup(862315903)
    val navController = AppLocals.LocalNavController.current
    // orEmpty turns a null status into an empty list, so the check below hides the whole section.
    val related = viewModel.status.collectAsState().value.orEmpty()
    if (related.isNotEmpty()) {
        Column {
            Text(text = stringResource(R.string.related), style = MaterialTheme.typography.titleMedium)
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(related.size) { i ->
                    MediaCard(related[i].name, modifier = Modifier.width(140.dp)) {
                        // The route pairs the tapped card's id with the view model's playlistId,
                        // so the new movie screen keeps the current playlist.
                        navController.navigate(NavRoute.Movie.createRoute(related[i].id, viewModel.playlistId))
                    }
                }
            }
        }
    }
    composer.endRestartGroup()
}
