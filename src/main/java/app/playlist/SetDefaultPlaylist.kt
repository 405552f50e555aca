package app.playlist

import app.playlist.PlaylistDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/*
  SetDefaultPlaylist — sets or clears the default flag of a playlist.

  When isDefault is true, the current default is cleared first, then the
  flag of this playlist is written. onSetDefault runs on the main thread
  once the database work is done.
 */
internal class SetDefaultPlaylist(
        private val dispatcher: PlaylistViewModel2,
        private val itemId: Int,
        private val isDefault: Boolean,
        private val onSetDefault: () -> Unit
) {

    /**
     * Runs on the caller's dispatcher; the scope argument is not used here.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val db = dispatcher.repository.dao as PlaylistDao
        // Clearing the old default before writing the new one leaves at most one default flag set
        // once both writes finish.
        if (isDefault) {
            db.clearDefault()
        }
        db.setDefault(itemId, if (isDefault) 1 else 0)
        // Blocks the calling thread until onSetDefault has returned on the main thread.
        runBlocking(Dispatchers.Main) {
            onSetDefault()
        }
    }
}
