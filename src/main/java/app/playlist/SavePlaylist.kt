package app.playlist

import app.dispatch2.ActionDispatcher
import com.rallerel.model.Playlist

/*
  SavePlaylist — stores the form values (URL, name, username, password)
  as the playlist with id itemId. The URL is normalized before saving.
  onUpdated is not called here.
 */
class SavePlaylist(
        private val dispatcher: LoginViewModel,
        private val itemId: Int,
        private val playlist: AddPlaylistState,
        private val onUpdated: () -> Unit
) {

    suspend operator fun invoke(): Boolean {
        val m = dispatcher
        val url = playlist.url
        val name = playlist.name
        val username = playlist.username
        val password = playlist.password
        
        // The stored URL is always the normalized form, never the raw form text.
        val normalizedUrl = ActionDispatcher.normalizeUrl(url)
        // An edited playlist keeps its default flag.
        val playlist = Playlist(itemId, normalizedUrl, name, username, password, isDefault = m.dispatcher.findPlaylistById(itemId)?.isDefault ?: false)
        // onUpdated is left for the caller to invoke once the save has finished.
        m.dispatcher.insert(playlist)
        return true
    }
}
