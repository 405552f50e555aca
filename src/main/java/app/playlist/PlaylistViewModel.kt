/*
 * Holds a playlist's resolved links as LiveData and starts their loading. loadLinks picks a loader
 * on IO, and the collectors that loader starts publish sorted copies of one shared list into
 * state.
 */
package app.playlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.dispatch2.ActionDispatcher
import app.model.Link
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PlaylistViewModel(
    val repository: ActionDispatcher, savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val playlistId: Int? = savedStateHandle["playlistId"]
    val state = MutableLiveData<List<Link>>()
    val result: LiveData<List<Link>> = state

    /**
     * Locks the same list the collectors lock while adding, so the sort reads a consistent
     * snapshot. sortedWith returns a new list, so later adds never change a list that was already
     * published.
     */
    fun sortedCopy(list: List<Link>): List<Link> =
        synchronized(list) {
            list.sortedWith(compareBy<Link> { it.server })
        }

    /** Loads the links of a movie (season 0) or of a serie's episode into result, from IO. */
    fun loadLinks(playlistId: Int, itemId: Int, season: Int, episode: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            if (season > 0) CategoryLoader(this@PlaylistViewModel, playlistId, itemId, season, episode)(this)
            else SeriesItemsLoader(this@PlaylistViewModel, playlistId, itemId, false)(this)
        }
    }
}
