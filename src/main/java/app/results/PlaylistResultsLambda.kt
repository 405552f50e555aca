package app.results

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.foundation.lazy.list.TvLazyListItemScope
import androidx.tv.foundation.lazy.list.TvLazyRow
import androidx.tv.foundation.lazy.list.items
import app.model.Stream
import app.ui.util.StreamTile
import androidx.compose.ui.res.stringResource
import com.rallerel.R

/**
 * The TV search's section of live channels (its first toggle, "TV"): its name over a row of the
 * channels found in the playlist [playlistId]; pressing one plays it. Added only once the list
 * has loaded, so [itemsState] holds a list when this runs.
 */
class PlaylistResultsLambda(
    val playlistId: Int,
    private val queryState: MutableState<String>,
    private val itemsState: MutableState<List<Any>?>,
) {
    @Composable
    operator fun invoke(scope: TvLazyListItemScope) {
        val streams = itemsState.value!!.filterIsInstance<Stream>()
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            Text(text = stringResource(R.string.section_live_tv), style = MaterialTheme.typography.titleMedium)
            TvLazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(streams) { stream ->
                    Column(modifier = Modifier.width(180.dp)) { StreamTile(stream, compact = false) }
                }
            }
        }
    }
}
