// Holder for Hilt's SavedStateHandleHolder under the renamed root "hiltholder": the creation
// extras an activity's view-model component is made with, kept while the activity lives.
package hiltholder

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelComponentHolder(var extras: CreationExtras? = null) {
    private var handle: SavedStateHandle? = null

    /** The activity's SavedStateHandle, made from the extras the first time it is asked for. */
    fun getSavedStateHandle(): SavedStateHandle =
        handle ?: checkNotNull(extras) { "The saved state handle cannot be read once the holder is cleared" }
            .createSavedStateHandle().also { handle = it }

    fun clear() {
        extras = null
        handle = null
    }
}
