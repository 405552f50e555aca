package app.playlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.dispatch2.ActionDispatcher
import app.model.Serie

class PlaylistViewModel3(
    val repository: ActionDispatcher,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * The playlist LoadCredentials loads; the home pages take the id they are given.
     */
    val playlistId: Int = savedStateHandle.get<Int>("playlistId") ?: 0

    /**
     * Each public property is the same object as its mutable twin, so callers can write to it
     * directly.
     */
    @JvmField val mutableSelection = MutableLiveData<PlaylistSelectionSnapshot?>()
    val selection: MutableLiveData<PlaylistSelectionSnapshot?> = mutableSelection

    @JvmField val mutableDetails = MutableLiveData<List<Serie2Item>?>()
    val details: MutableLiveData<List<Serie2Item>?> = mutableDetails

    // What LoadCredentials loads (ApplyCredentials): the series' categories, the series and the error text.
    val playlistsMutable = MutableLiveData<List<Any>?>()
    val playlists = MutableLiveData<List<Serie>?>()
    val error = MutableLiveData<String?>()
}
