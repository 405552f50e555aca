package app.playlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.dispatch2.ActionDispatcher

class PlaylistViewModel3(
    val repository: ActionDispatcher,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * The value is fetched and discarded, so this view model holds no playlist id of its own.
     */
    init {
        // The playlist id is read here but not kept.
        savedStateHandle.get<Int>("playlistId")
    }

    /**
     * Each public property is the same object as its mutable twin, so callers can write to it
     * directly.
     */
    val mutableSelection = MutableLiveData<PlaylistSelectionSnapshot?>()
    val selection: MutableLiveData<PlaylistSelectionSnapshot?> = mutableSelection

    val mutableDetails = MutableLiveData<List<Serie2Item>?>()
    val details: MutableLiveData<List<Serie2Item>?> = mutableDetails

}
