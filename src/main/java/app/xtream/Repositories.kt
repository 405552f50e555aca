// The app's favourite and progress repositories, missing from the tree: the favourite items of
// each playlist, and the resume points of movies and episodes ("continue watching"). The compiled
// jobs reach their DAOs through dao.
package app.xtream

import app.dao.VodProgressDaoImpl
import app.model.VodProgress
import storage.FavoriteDao

class FavoritesRepository(@JvmField val dao: FavoriteDao) {
    fun items(playlistId: Int): List<Int> = dao.items(playlistId)
}

class VodProgressRepository(@JvmField val dao: VodProgressDaoImpl) {
    fun getProgress(playlistId: Int, vodId: Int, type: String): VodProgress? = dao.find(playlistId, vodId, type)

    fun findProgress(playlistId: Int, vodId: Int, type: String): VodProgress? = dao.find(playlistId, vodId, type)

    /** Stores the progress; a progress with the id of a stored row replaces it. */
    fun insert(progress: VodProgress): Long = dao.insert(progress)

    /** Deletes the progress saved before time (seconds since the epoch). */
    fun deleteOlderThan(time: Int): Int = dao.deleteOlderThan(time.toLong())

    /** The movies of a playlist with a resume point, the latest first. */
    fun findMovieProgress(playlistId: Int): ArrayList<VodProgress> = ArrayList(dao.movies(playlistId))
}
