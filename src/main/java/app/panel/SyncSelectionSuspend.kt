package app.panel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.model.MediaItem
import app.model.Stream
import kotlinx.coroutines.CoroutineScope

/**
 * Updates [filteredFlow] based on [selectedIdFlow] and [listFlow], then passes the position of [target] to [indexCallback].
 */
suspend fun CoroutineScope.syncSelection(selectedIdFlow: MutableState<MediaItem?>, listFlow: State<List<Stream>?>, filteredFlow: MutableState<List<Stream>>, target: Stream, indexCallback: b0.b0_2) {
    // Filter the stream list by the currently selected category when needed.
    val selectedId = selectedIdFlow.value
    // Assumes listFlow already holds a list; a null value throws here.
    filteredFlow.value = if (selectedId != null) {
        listFlow.value!!.filter { selectedId.id in it.categoryList }
    } else {
        listFlow.value!!
    }

    // Position of the entry matching the target show, or the first entry when there is none.
    val index = filteredFlow.value.indexOfFirst { it.show == target.show }
    // Falls back to 0 when no entry shares the target show, including when the filtered list is
    // empty.
    indexCallback.h(if (index != -1) index else 0)
}
