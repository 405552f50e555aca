/*
 * Reads saved playback progress for one series of a playlist off the main thread and, when found,
 * passes it to CounterUpdater on Main.
 */
package app.playlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SeriesLoader(
    private val owner: VodProgressViewModel,
    private val playlistId: Int,
    private val itemId: Int
) {
    suspend fun load() {
        // Uses type "SERIE" where MovieLoader uses "MOVIE"; no stored progress ends the load with
        // no update.
        val progress = owner.vodProgressRepository.findProgress(
            playlistId = playlistId,
            vodId = itemId,
            type = "SERIE"
        ) ?: return

        withContext(Dispatchers.Main) {
            CounterUpdater(owner, progress)
        }
    }
}
