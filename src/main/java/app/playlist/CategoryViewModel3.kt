/*
 * Holds one playlist category's series as LiveData: the full list, search results, a filtered
 * subset and a view mode. On creation it reads the playlist, category name and category id from
 * saved state and starts an IO coroutine, which either calls loadAllCategoryItems or runs
 * FilterByPlaylistContinuation for that category.
 */
package app.playlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch2.ActionDispatcher
import app.model.Serie
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CategoryViewModel3(
    val repository: ActionDispatcher,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val playlistId = savedStateHandle.get<Int>("playlistId") ?: 0
    val categoryName = savedStateHandle.get<String>("categoryName") ?: ""

    @JvmField val mutableAllItems = MutableLiveData<List<Serie>?>()
    val allItems: MutableLiveData<List<Serie>?> = mutableAllItems

    val mutableSearchResults = MutableLiveData<List<Serie>?>()
    val searchResults: MutableLiveData<List<Serie>?> = mutableSearchResults

    @JvmField val mutableFilteredItems = MutableLiveData<List<Serie>?>()
    val filteredItems: MutableLiveData<List<Serie>?> = mutableFilteredItems

    val mutableViewMode = MutableLiveData<Int?>()
    val viewMode: MutableLiveData<Int?> = mutableViewMode

    /**
     * This is the last normalized query, which SearchFilterContinuation keeps so that a longer
     * query can narrow the earlier filtered results.
     */
    var searchQuery: String = ""

    init {
        val categoryId = savedStateHandle.get<Int>("categoryId") ?: -1
        // A missing categoryId becomes -1, so a missing key, 0 and negative ids all take the
        // load-all branch.
        if (categoryId < 1) {
            viewModelScope.launch(Dispatchers.IO) { loadAllCategoryItems() }
        } else {
            viewModelScope.launch(Dispatchers.IO) { FilterByPlaylistContinuation(this@CategoryViewModel3, categoryId) }
        }
    }

}
