/*
 * Exposes the header, item list and status of one playlist entry as LiveData. It loads them once
 * at construction by running LoadPlaylist on IO, which writes the mutable fields on Main.
 */
package app.playlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch2.ActionDispatcher
import app.dispatch2.MediaHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlaylistItemViewModel(
        internal val database: ActionDispatcher,
        internal val repository: MediaHelper,
        savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Both ids must be present in the saved state; if either is missing, creating the view model
     * throws.
     */
    internal val playlistId: Int = savedStateHandle["playlistId"]!!
    internal val itemId: Int = savedStateHandle["itemId"]!!

    @JvmField internal val mutableHeader = MutableLiveData<Any?>()
    val header: LiveData<Any?> get() = mutableHeader

    @JvmField internal val mutableItems = MutableLiveData<Any?>()
    val items: LiveData<Any?> get() = mutableItems

    @JvmField internal val mutableStatus = MutableLiveData<Any?>()
    val status: LiveData<Any?> get() = mutableStatus

    init {
        viewModelScope.launch(Dispatchers.IO) { LoadPlaylist(this@PlaylistItemViewModel).invoke() }
    }

}
