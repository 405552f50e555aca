// The generated DAO of the Favorite table (missing from the tree; AppDatabase_Impl names it
// dao.FavoriteDao_Impl). The compiled jobs use its database, insert adapter and delete statement
// directly: InsertFavoriteJob, RemoveFavoriteJob and FavoriteItemsQuery.
package storage

import N3.g_2
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import dao.select
import dao.write
import model.FavoriteEntity

class FavoriteDao(@JvmField val database: RoomDatabase) {
    @JvmField
    val insertAdapter = FavoriteInsertAdapter(database)

    @JvmField
    val deleteStatement = FavoriteStatementPool(database)

    /** The favourite item ids of a playlist. */
    fun items(playlistId: Int): List<Int> =
        database.select("SELECT item FROM favorite WHERE playlist = ?", playlistId) { it.getInt(0) }

    fun insert(entity: FavoriteEntity): Long {
        database.beginTransaction()
        try {
            return insertAdapter.insertAndReturnId(entity).also { database.setTransactionSuccessful() }
        } finally {
            database.endTransaction()
        }
    }

    fun delete(playlistId: Int, itemId: Int) {
        database.write(deleteStatement) {
            it.H(1, playlistId.toLong())
            it.H(2, itemId.toLong())
        }
    }
}

/** Inserts a favourite; marking an item twice keeps one row. */
class FavoriteInsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<FavoriteEntity>(database) {
    override fun createQuery() = "INSERT OR REPLACE INTO `Favorite` (`playlist`,`item`) VALUES (?,?)"

    override fun bind(statement: g_2, entity: FavoriteEntity) {
        statement.H(1, entity.playlist.toLong())
        statement.H(2, entity.item.toLong())
    }
}

/** Deletes the favourite of (playlist, item). */
class FavoriteStatementPool(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery() = "DELETE FROM `Favorite` WHERE `playlist` = ? AND `item` = ?"
}
