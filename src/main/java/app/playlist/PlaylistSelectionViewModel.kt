/*
 * Exposes the screen's selected playlist as LiveData and starts loading it on an IO coroutine
 * through PlaylistLoader2.
 */
package app.playlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch2.ActionDispatcher
import app.model.PlaylistCache
import com.rallerel.model.Playlist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlaylistSelectionViewModel(
    actionDispatcher: ActionDispatcher,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    @JvmField val playlistId: Int =
        savedStateHandle.get<Int>("playlistId") ?: 0

    val mutableSelected: MutableLiveData<Playlist?> =
        MutableLiveData<Playlist?>()

    val selected: MutableLiveData<Playlist?> =
        mutableSelected

    init {
        // The saved-state id is cached before loading starts. SelectPlaylistJob later overwrites
        // it with the loaded playlist's id.
        PlaylistCache.currentPlaylistId = playlistId
        viewModelScope.launch(Dispatchers.IO) {
            PlaylistLoader2(actionDispatcher, this@PlaylistSelectionViewModel).run()
        }
    }
}
