/*
 * Reads saved playback progress for one movie of a playlist off the main thread and, when there is
 * some, hands it to CounterRefresher on Main.
 */
package app.playlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MovieLoader(
    private val owner: VodProgressViewModel,
    private val playlistId: Int,
    private val itemId: Int
) {
    suspend fun load() {
        // No stored progress ends the load with no update.
        val progress = owner.vodProgressRepository.findProgress(
            playlistId = playlistId,
            vodId = itemId,
            type = "MOVIE"
        ) ?: return

        withContext(Dispatchers.Main) {
            CounterRefresher(owner, progress)
        }
    }
}
