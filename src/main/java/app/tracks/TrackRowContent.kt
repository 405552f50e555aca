/*
 * Draws one track row, which is clickable across its full width and runs CastOrPlayAction when
 * tapped. Inside it are the type label, a download icon or a spacer, the track icon, the language
 * and the resolution. Weights of 3, 1, 1 and 2 split the width among the texts and the image,
 * while the download slot keeps a fixed width, so the columns line up from row to row.
 */
package app.tracks

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cast.CastManager
import app.model.Link

@Composable
fun LazyItemScope.TrackRowContent(
    tracks: List<Link>,
    tracksState: MutableState<List<Link>>,
    downloadEnabled: Boolean,
    context: Context,
    fileName: String,
    onDone: () -> Unit,
    castManager: CastManager,
    index: Int,
    callbacks: PlaybackCallbacks,
    downloadState: MutableState<Boolean>,
    rowIndex: Int,
) {
    // rowIndex comes from the items count, so it stays in range as long as tracks is the same list
    // that count was taken from.
    val track = (tracks as List<*>).get(rowIndex) as Link
    // The bottom gap is 12dp when the list has fewer than 10 tracks and 8dp otherwise, so 4 tracks
    // give 12dp and 10 give 8dp. This padding sits outside the background and shows as space
    // between rows. Because clickable comes last, the tap area is the content inside both
    // paddings.
    val rowModifier = Modifier
        .fillMaxWidth()
        .padding(bottom = (if ((tracksState.value as List<*>).size < 10) 12 else 8).dp)
        .background(MaterialTheme.colorScheme.surface)
        .padding(horizontal = 8.dp, vertical = 6.dp)
        .clickable(
            onClick = CastOrPlayAction(
                downloadEnabled,
                context,
                track,
                fileName,
                onDone,
                castManager,
                index
            )
        )

    Row(modifier = rowModifier) {
        Text(
            text = track.type.name,
            modifier = Modifier.weight(3f),
            color = MaterialTheme.colorScheme.tertiary,
            style = MaterialTheme.typography.bodyLarge,
        )

        // Only tracks that allow downloading get the icon, and tapping it runs DownloadAction
        // instead of the row's action. The 24dp spacer matches the default icon width, so the
        // columns after it stay aligned.
        if (track.downloadSupported) {
            val action = DownloadAction(
                context,
                track,
                fileName,
                onDone,
                callbacks,
                downloadState
            )
            Icon(
                imageVector = Icons.Filled.Download,
                contentDescription = stringResource(2131820679),
                modifier = Modifier.clickable(onClick = action),
            )
        } else {
            Spacer(modifier = Modifier.width(24.dp))
        }

        // The weight sets the image's share of the row's width.
        Image(
            painter = painterResource(track.iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .weight(1f),
        )

        Text(
            text = track.language,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodySmall,
        )

        // A null resolution is shown as empty text, and its column keeps its weighted width.
        Text(
            text = track.resolution.orEmpty(),
            modifier = Modifier.weight(2f),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
