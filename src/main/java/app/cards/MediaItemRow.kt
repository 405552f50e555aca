package app.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.MediaCard
import app.model.BadgeSpec
import app.model.ListSpec
import model.NavRoute
import app.style.MovieType
import ui.AppLocals

/**
 * One category of the TV lists: its name, then the movies or series of [items] that belong to it
 * in a row. Pressing one marks it as selected ([onSelect] with its place in the row) and opens it;
 * the item at [highlighted] is the selected one.
 */
fun MediaItemRow(
    type: MovieType,
    playlistId: Int,
    category: BadgeSpec,
    items: List<*>,
    onSelect: (Int) -> Unit,
    highlighted: Int,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1797305870)
    MediaItemRow(type, playlistId, category, items.filterIsInstance<ListSpec>().filter { category.id in it.categories.keys.map(Number::toInt) }, onSelect, highlighted)
    composer.endRestartGroup()
}

@Composable
fun MediaItemRow(type: MovieType, playlistId: Int, category: BadgeSpec, items: List<ListSpec>, onSelect: (Int) -> Unit, highlighted: Int) {
    if (items.isEmpty()) return
    val navController = AppLocals.LocalNavController.current
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(text = category.name, style = MaterialTheme.typography.titleMedium)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(items.size) { index ->
                val item = items[index]
                MediaCard(
                    title = if (index == highlighted) "▶ ${item.name}" else item.name,
                    modifier = Modifier.width(140.dp),
                ) {
                    onSelect(index)
                    val route = if (type == MovieType.MOVIE) NavRoute.Movie else NavRoute.Serie
                    navController.navigate(route.createRoute(item.id, playlistId))
                }
            }
        }
    }
}
