/*
 * Holds a category id from saved state and, at creation, starts CategoryLoader2 on an IO
 * coroutine, which later publishes the result on the main thread.
 */
package app.playlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch2.ActionDispatcher
import app.model.BadgeSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CategoryViewModel(
    val repository: ActionDispatcher,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Falls back to -1 when saved state has no id, so the loader's lookup matches only a category
     * whose id is -1.
     */
    val categoryId: Int = savedStateHandle["categoryId"] ?: -1

    @JvmField val categories = MutableLiveData<BadgeSpec?>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            CategoryLoader2(this@CategoryViewModel).load()
        }
    }
}
