/*
 * Deletes expired progress entries, then reads the playlist's remaining movie progress and hands
 * it to CountMapper on Main.
 */
package app.playlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProgressCleaner(
    private val owner: VodProgressViewModel,
    private val playlistId: Int
) {
    suspend fun load() {
        // Progress entries older than five days are dropped
        val deletedDays = 5
        val now = (System.currentTimeMillis() / 1000).toInt()
        // Times are whole seconds, so the cutoff is now minus 432000, which is five days of 86400
        // seconds each.
        owner.vodProgressRepository.deleteOlderThan(now - deletedDays * 24 * 60 * 60)

        val list = owner.vodProgressRepository.findMovieProgress(playlistId)

        withContext(Dispatchers.Main) {
            CountMapper(owner, list)
        }
    }
}
