/*
 * Holds the add or edit playlist form as one AddPlaylistState in LiveData, which each setter and
 * its update or show alias replaces with a changed copy. sync, addPlaylist and updatePlaylist each
 * take the current state, run the save on IO in viewModelScope, then call back on Main. The save
 * goes through SyncPlaylists, AddPlaylistJob followed by ResetAddPlaylistJob, or CreatePlaylist.
 */
package app.playlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch2.ActionDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class LoginViewModel(
        internal val dispatcher: ActionDispatcher,
        savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val code: String? = savedStateHandle["code"]

    /**
     * Starts non-null, so the setters' null checks skip only if the value was later set to null.
     */
    @JvmField internal val mutableState = MutableLiveData<AddPlaylistState>(AddPlaylistState())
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

    fun sync(onSuccess: (Long) -> Unit) {
        // The state is read before launching, so edits made after this call are not part of this
        // save.
        val playlist = mutableState.value ?: return
        viewModelScope.launch(Dispatchers.IO) { SyncPlaylists(this@LoginViewModel, playlist, onSuccess).run(this) }
    }

    // The form as the add-playlist screen drives it.
    fun updateName(name: String) = setName(name)

    fun updateUrl(url: String) = setUrl(url)

    fun updateUsername(username: String) = setUsername(username)

    fun updatePassword(password: String) = setPassword(password)

    /**
     * Only formType changes, so the name, URL, username and password already entered stay in the
     * state when the form switches.
     */
    fun showTypeSelection() = setPlan(PlaylistType.START)

    fun showUrlForm() = setPlan(PlaylistType.M3U)

    fun showLoginForm() = setPlan(PlaylistType.SMARTERS)

    /** Saves the form as a new playlist on IO, then resets the form and hands the new id to onAdded on Main. */
    fun addPlaylist(onAdded: (Int) -> Unit) {
        val state = mutableState.value ?: return
        // The same holder goes to both jobs, and the Main step starts only after
        // AddPlaylistJob.run returns on IO.
        val insertedId = Ref.LongRef()
        viewModelScope.launch(Dispatchers.IO) {
            AddPlaylistJob(insertedId, this@LoginViewModel, state).run()
            withContext(Dispatchers.Main) { ResetAddPlaylistJob(this@LoginViewModel, onAdded, insertedId).run() }
        }
    }

    /** Saves the form over the playlist with that id on IO, then calls onUpdated on Main. */
    fun updatePlaylist(id: Int, onUpdated: () -> Unit) {
        val state = mutableState.value ?: return
        // CreatePlaylist gets the launched coroutine's scope, so its child save coroutine is
        // cancelled together with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) { CreatePlaylist(this@LoginViewModel, id, state, onUpdated)(this) }
    }
}
