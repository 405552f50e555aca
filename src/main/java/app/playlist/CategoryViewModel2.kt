/*
 * Holds a category screen's movies, selection, search results and error as LiveData. Each is
 * exposed under a mutable name and a plain name that refer to the same object. On creation it
 * starts one IO coroutine. A category id below 1 loads through PlaylistLoader, and any other id
 * loads that category through ItemFilter.
 */
package app.playlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch2.ActionDispatcher
import app.model.Movie
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CategoryViewModel2(
    val playlistRepository: ActionDispatcher,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val playlistId: Int =
        savedStateHandle.get<Int>("playlistId") ?: 0

    /**
     * This is -1 when it is missing from the saved state, which sends the init block to
     * PlaylistLoader.
     */
    private val categoryId: Int =
        savedStateHandle.get<Int>("categoryId") ?: -1

    val categoryName: String =
        savedStateHandle.get<String>("categoryName") ?: ""

    @JvmField val mutableItems =
        MutableLiveData<List<Movie>>()

    val items: MutableLiveData<List<Movie>> =
        mutableItems

    val mutableSelected =
        MutableLiveData<Movie?>()

    val selected: MutableLiveData<Movie?> =
        mutableSelected

    @JvmField val mutableSearchResults =
        MutableLiveData<List<Movie>>()

    val searchResults: MutableLiveData<List<Movie>> =
        mutableSearchResults

    val mutableError =
        MutableLiveData<String?>()

    val error: MutableLiveData<String?> =
        mutableError

    /**
     * Holds the last normalized query, which CategoryFilterJob uses to decide whether the next
     * search can narrow the previous results.
     */
    var searchQuery: String = ""

    init {
        if (categoryId < 1) {
            viewModelScope.launch(Dispatchers.IO) {
                PlaylistLoader(this@CategoryViewModel2).run()
            }
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                ItemFilter(this@CategoryViewModel2, categoryId).run()
            }
        }
    }
}
