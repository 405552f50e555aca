package app.playlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch2.ActionDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the playlist form state; every setter copies the current state and changes one field.
 */
class LoginViewModel(
        internal val dispatcher: ActionDispatcher,
        savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read from saved state once, when the view model is built.
     */
    private val code: String? = savedStateHandle["code"]

    /**
     * Starts with a default AddPlaylistState, so the setters' null checks only skip when the value
     * was set to null.
     */
    private val mutableState = MutableLiveData<AddPlaylistState>(AddPlaylistState())
    val state: LiveData<AddPlaylistState> get() = mutableState

    fun setName(name: String) {
        mutableState.value = mutableState.value?.copy(name = name)
    }

    fun setUrl(url: String) {
        mutableState.value = mutableState.value?.copy(url = url)
    }

    fun setUsername(username: String) {
        mutableState.value = mutableState.value?.copy(username = username)
    }

    fun setPassword(password: String) {
        mutableState.value = mutableState.value?.copy(password = password)
    }

    fun setPlan(plan: PlaylistType) {
        mutableState.value = mutableState.value?.copy(formType = plan)
    }

    /**
     * Does nothing when there is no form state; otherwise the save runs on IO and onSuccess is
     * called on Main.
     */
    fun sync(onSuccess: (Long) -> Unit) {
        val playlist = mutableState.value ?: return
        viewModelScope.launch(Dispatchers.IO) { SyncPlaylists(this@LoginViewModel, playlist, onSuccess).run(this) }
    }

}
