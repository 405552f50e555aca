package app.playlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.dispatch2.ActionDispatcher
import app.model.Link

internal class PlaylistViewModel(
    val repository: ActionDispatcher, savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val playlistId: Int? = savedStateHandle["playlistId"]
    val state = MutableLiveData<List<Link>>()
    val result: LiveData<List<Link>> = state

    /**
     * Locks the same list the loaders add to, so sorting never sees a half-done add; returns a new
     * list sorted by server.
     */
    fun sortedCopy(list: List<Link>): List<Link> =
        synchronized(list) {
            list.sortedWith(compareBy<Link> { it.server })
        }
}
