/*
 * Adds the tracks section to a lazy list. When a cast session is connected at build time, a banner
 * row comes first; after that comes one row per track in tracksState. Each row is drawn by
 * TrackRowContent with the shared arguments plus its own position.
 */
package app.tracks

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.cast.CastManager
import app.model.Link

fun LazyListScope.TrackListContent(
    castManager: CastManager,
    tracksState: MutableState<List<Link>>,
    downloadEnabled: Boolean,
    context: Context,
    title: String,
    onDone: () -> Unit,
    index: Int,
    callbacks: PlaybackCallbacks,
    downloadState: MutableState<Boolean>,
) {
    val trackList: List<Link>
    if (castManager.isConnected()) {
        item {
            CastBanner(castManager)
        }
    }
    trackList = tracksState.value
    // With key set to null, items are identified by position, so rowIndex is the only link between
    // a row and its track.
    items(
        count = trackList.size,
        key = null,
        contentType = ItemListFunction(trackList, 9),
    ) { rowIndex ->
        TrackRowContent(
            trackList,
            tracksState,
            downloadEnabled,
            context,
            title,
            onDone,
            castManager,
            index,
            callbacks,
            downloadState,
            rowIndex
        )
    }
}
