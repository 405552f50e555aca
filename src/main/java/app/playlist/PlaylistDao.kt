// The app's playlist DAO type, missing from the tree (dao.PlaylistDao_Impl is its generated form):
// the queries the playlist repository and SetDefaultPlaylist run on the Playlist table.
package app.playlist

import com.rallerel.model.Playlist

interface PlaylistDao {
    fun getAll(): List<Playlist>

    fun findById(id: Int): Playlist?

    /** Inserts the playlist, or replaces the row with its id; returns the row id. */
    fun insert(playlist: Playlist): Long

    fun deleteById(id: Int)

    /** Clears the default flag of every playlist. */
    fun clearDefault()

    fun setDefault(id: Int, isDefault: Int)
}
