/*
 * Marks a non-null playlist as selected and makes its id the cached current playlist id. A null
 * playlist changes nothing.
 */
package app.playlist

import app.model.PlaylistCache
import com.rallerel.model.Playlist

class SelectPlaylistJob(
    private val playlist: Playlist?,
    private val viewModel: PlaylistSelectionViewModel
) {
    fun run() {
        if (playlist != null) {
            viewModel.mutableSelected.value = playlist
            PlaylistCache.currentPlaylistId = playlist.id
        }
    }
}
