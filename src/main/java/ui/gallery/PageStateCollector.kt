/*
 * Suspend body that selects the first season when the list is non-null and non-empty; otherwise
 * the selection is left as it was.
 */
package ui.gallery

import androidx.compose.runtime.MutableState
import app.model.Season
import kotlinx.coroutines.CoroutineScope

class PageStateCollector(
    private val itemsState: MutableState<List<Season>?>,
    private val selectedState: MutableState<Season?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val list = itemsState.value
        if (list != null && !list.isEmpty()) {
            selectedState.value = list[0]
        }
    }
}
