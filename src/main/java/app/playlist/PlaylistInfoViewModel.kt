// The app's view model of a playlist's account and server (missing from the tree; PlaylistLoadJob
// fills it): the panel's user_info and server_info, or the error text.
package app.playlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch2.ActionDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlaylistInfoViewModel(val repository: ActionDispatcher, savedStateHandle: SavedStateHandle) : ViewModel() {
    val playlistId: Int = savedStateHandle.get<Int>("playlistId") ?: 0
    val error = MutableLiveData<String?>()
    val serverInfo = MutableLiveData<Map<String, String>?>()
    val accountInfo = MutableLiveData<Map<String, String>?>()

    init {
        viewModelScope.launch(Dispatchers.IO) { PlaylistLoadJob(this@PlaylistInfoViewModel)(this) }
    }
}
