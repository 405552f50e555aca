/*
 * Composes one list row from a shared items list and a shared selected state, with one of five
 * layouts chosen by kind. Each branch casts items[index] to the element type its kind expects, so
 * the list contents and kind must agree. Rows never write the selection themselves. Clicks go to
 * MediaItemClickAction, TrackClickAction or MultiCaseLambda together with the element and the
 * selected state.
 */
package app.panel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.dispatch3.MultiCaseLambda
import app.gridcontent.VideoTrackCell
import app.icondata.uncheckedIcon
import app.iconset.checkedIcon
import app.model.MediaItem
import app.player.PlayerStream
import app.player.VideoTrack
import app.ui.list.MediaItemRow
import app.ui.playlist.PlaylistItem

// Renders the row at the given index; kind selects which list layout is used.
class ItemRowContent(
    private val items: List<Any>,
    private val selected: MutableState<Any?>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(index: Int) {
        when (kind) {
            0 -> {
                val item = items[index] as MediaItem
                // Selection is matched by id rather than by identity, and a null selected value
                // gives false, so no row is highlighted.
                val isSelected = (selected.value as MediaItem?)?.id == item.id
                MediaItemRow(item, isSelected, MediaItemClickAction(item, selected, 0))
            }
            1 -> {
                val track = items[index] as VideoTrack
                // Kind 1 passes no selected flag, so the cell gets only the track and a click
                // action built with case 0.
                VideoTrackCell(track, TrackClickAction(track, selected, 0))
            }
            2 -> {
                val stream = items[index] as MediaItem
                // Kind 2 reuses MediaItemClickAction with case 1 instead of 0 and passes no
                // selected flag.
                PlaylistItem(stream, MediaItemClickAction(stream, selected, 1))
            }
            3 -> {
                val metric = items[index] as VideoTrack
                Row(
                    modifier = Modifier.padding(vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon and its tint both follow the track's own selected flag, not the
                    // shared selected state.
                    Icon(
                        if (metric.selected) checkedIcon() else uncheckedIcon(),
                        null,
                        Modifier.size(14.dp),
                        if (metric.selected) Color.Green else Color.Gray,
                    )
                    Spacer(Modifier.size(4.dp))
                    // Only the resolution label is clickable. For example, a 1920 by 1080 track
                    // shows "1920x1080".
                    Text(
                        "${metric.width}x${metric.height}",
                        Modifier.clickable(onClick = TrackClickAction(metric, selected, 1)),
                    )
                }
            }
            else -> {
                val item = items[index] as PlayerStream
                Row(modifier = Modifier.padding(vertical = 6.dp)) {
                    if (item.selected) {
                        Icon(checkedIcon(), null, Modifier.size(14.dp), Color.Green)
                        // 14 dp of icon plus 4 dp of spacer gives 18 dp, the width of the spacer
                        // in the unselected branch.
                        Spacer(Modifier.size(4.dp))
                    } else {
                        // Keeps the text aligned with rows that show the icon.
                        Spacer(Modifier.size(18.dp))
                    }
                    // Clicks go to MultiCaseLambda with case 7, the stream and the selected state.
                    Text(
                        item.name,
                        Modifier
                            .padding(bottom = 8.dp)
                            .clickable(onClick = MultiCaseLambda(7, item, selected)),
                    )
                }
            }
        }
    }
}
