/*
 * Holds a playlist's streams for searching, with separate LiveData for the full list, a filtered
 * list and the search results, plus the current query as Compose state. At creation, and whenever
 * loadIfEmpty is called, it starts PlaylistLoadJob on an IO coroutine if no streams are held.
 */
package app.playlist

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch2.ActionDispatcher
import app.model.Stream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchViewModel(
    val repository: ActionDispatcher,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Falls back to 0 when saved state has no playlistId.
     */
    @JvmField var playlistId: Int = savedStateHandle["playlistId"] ?: 0

    val mutableItems = MutableLiveData<List<Stream>>()
    val items: LiveData<List<Stream>> = mutableItems

    val mutableFiltered = MutableLiveData<List<Stream>>()
    val filtered: LiveData<List<Stream>> = mutableFiltered

    @JvmField val mutableResults = MutableLiveData<List<Stream>>()
    val results: LiveData<List<Stream>> = mutableResults

    val mutableStatus = MutableLiveData<String>()

    /**
     * SearchFilterTask reads it to choose the list to filter and writes each query it filters.
     */
    val searchQuery = mutableStateOf("")

    init {
        loadIfEmpty()
    }

    fun loadIfEmpty() {
        // Null and empty both start a load, so a later call after an empty load tries again.
        if (mutableItems.value.isNullOrEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                PlaylistLoadJob(this@SearchViewModel)
            }
        }
    }
}
