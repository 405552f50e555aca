package app.style

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.MediaCard
import app.model.ListSpec
import app.model.Movie
import app.model.PlaylistCache
import com.rallerel.R
import model.NavRoute
import ui.AppLocals

/** The TV search's header and result sections under the names their lambdas call. */
object TextStyleHelper {
    /** The search field of the TV search's header: [value] is the query, typing calls [onValueChange]. */
    @Composable
    fun searchField(value: String, onValueChange: (String) -> Unit) {
        OutlinedTextField(value = value, onValueChange = onValueChange, label = { Text(stringResource(R.string.tv_tab_search)) })
    }

    /** A filter of the header: [label] shown on a chip marked when [selected]; pressing it calls [onChange] with the other mark. */
    @Composable
    fun filterToggle(label: String, selected: Boolean, onChange: (Boolean) -> Unit) {
        FilterChip(selected = selected, onClick = { onChange(!selected) }, label = { Text(label) })
    }

    /** The text of the string resource [id]. */
    @Composable
    fun string(id: Int): String = stringResource(id)

    /** The movies found for the query [title], under the section's name, in a row; one opens its screen. */
    @Composable
    fun resultsRow(title: String, items: List<Any>) = Results(title, items, row = true)

    /** The series found for the query [title], under the section's name, in a column; one opens its screen. */
    @Composable
    fun resultsColumn(title: String, items: List<Any>) = Results(title, items, row = false)

    @Composable
    private fun Results(title: String, items: List<Any>, row: Boolean) {
        val navController = AppLocals.LocalNavController.current
        val found = items.filterIsInstance<ListSpec>()
        val open = { item: ListSpec ->
            val route = if (item is Movie) NavRoute.Movie else NavRoute.Serie
            navController.navigate(route.createRoute(item.id, PlaylistCache.currentPlaylistId))
        }
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            Text(text = stringResource(if (row) R.string.section_movies else R.string.section_series), style = MaterialTheme.typography.titleMedium)
            if (row) {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(found.size) { i -> MediaCard(found[i].name, modifier = Modifier.width(140.dp)) { open(found[i]) } }
                }
            } else {
                LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(found.size) { i -> MediaCard(found[i].name) { open(found[i]) } }
                }
            }
        }
    }
}
