// The generated DAO of the Playlist table (named by AppDatabase_Impl, missing from the tree).
package dao

import N3.g_2
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import app.playlist.PlaylistDao
import com.rallerel.model.Playlist

/**
 * Implements PlaylistDao over the given RoomDatabase. The insert adapter and the three shared
 * statements are built once, when the DAO is created, and reused by every call.
 */
class PlaylistDao_Impl(@JvmField val database: RoomDatabase) : PlaylistDao {
    /**
     * Because of OR REPLACE, inserting a playlist whose id already exists replaces that row
     * instead of failing.
     */
    private val insertAdapter = object : EntityInsertionAdapter<Playlist>(database) {
        // An id of 0 is bound as null, so SQLite gives the row a new id.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `Playlist` (`id`,`url`,`name`,`username`,`password`,`isDefault`) VALUES (nullif(?, 0),?,?,?,?,?)"

        // Positions 1 to 6 follow the column order in createQuery, so the two must change
        // together. isDefault is stored as 1 or 0. For example, a Playlist with id 0 and isDefault
        // true binds 0, which nullif turns into NULL, and 1.
        override fun bind(statement: g_2, entity: Playlist) {
            statement.H(1, entity.id.toLong())
            statement.k(2, entity.url)
            statement.k(3, entity.name)
            statement.k(4, entity.username)
            statement.k(5, entity.password)
            statement.H(6, if (entity.isDefault) 1L else 0L)
        }
    }
    private val deleteStatement = database.statement("DELETE FROM `Playlist` WHERE `id` = ?")
    /**
     * Clears the flag on every row. Calling this before setDefault(id, 1) leaves only that row
     * flagged, but nothing here enforces a single default.
     */
    private val clearDefaultStatement = database.statement("UPDATE `Playlist` SET `isDefault` = 0 WHERE `isDefault` != 0")
    private val setDefaultStatement = database.statement("UPDATE `Playlist` SET `isDefault` = ? WHERE `id` = ?")

    /**
     * Ordering by the autoincrement id returns playlists in the order they were first inserted.
     */
    override fun getAll(): List<Playlist> = database.select("SELECT * FROM `Playlist` ORDER BY `id`", read = ::row)

    /**
     * id is the primary key, so there is at most one match, and null when none.
     */
    override fun findById(id: Int): Playlist? =
        database.select("SELECT * FROM `Playlist` WHERE `id` = ?", id, read = ::row).firstOrNull()

    /**
     * If insertion throws, setTransactionSuccessful is skipped, so endTransaction in finally rolls
     * back. The returned value is the id the row was given.
     */
    override fun insert(playlist: Playlist): Long {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val id = insertAdapter.insertAndReturnId(playlist)
            database.setTransactionSuccessful()
            return id
        } finally {
            database.endTransaction()
        }
    }

    override fun deleteById(id: Int) {
        database.write(deleteStatement) { it.H(1, id.toLong()) }
    }

    override fun clearDefault() {
        database.write(clearDefaultStatement) {}
    }

    /**
     * Any integer is stored as given. row reads any nonzero value as true.
     */
    override fun setDefault(id: Int, isDefault: Int) {
        database.write(setDefaultStatement) {
            it.H(1, isDefault.toLong())
            it.H(2, id.toLong())
        }
    }

    /**
     * Columns are looked up by name, so the column order of SELECT * does not matter.
     */
    private fun row(cursor: android.database.Cursor) = Playlist(
        cursor.int("id"),
        cursor.text("url"),
        cursor.text("name"),
        cursor.text("username"),
        cursor.text("password"),
        cursor.int("isDefault") != 0,
    )
}
