package app.panel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.model.MediaItem
import app.model.Stream
import kotlinx.coroutines.CoroutineScope

/**
 * Populates [selectedFlow] with the first item whose id is in [target]'s category list.
 */
suspend fun CoroutineScope.pickFirstMatching(selectedFlow: MutableState<MediaItem?>, listFlow: State<List<MediaItem>?>, target: Stream) {
    // Only fill the selection when no value is already set.
    if (selectedFlow.value == null) {
        // Leaves the selection null when no item matches; a null list throws.
        selectedFlow.value = listFlow.value!!.firstOrNull { target.categoryList.contains(it.id) }
    }
}
