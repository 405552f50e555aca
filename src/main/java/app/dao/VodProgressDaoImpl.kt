// The generated DAO of the VodProgress table (missing from the tree; AppDatabase_Impl names it
// dao.VodProgressDao_Impl): resume points of movies and episodes. MovieDeleteRunner uses its
// database and delete statement directly.
package app.dao

import N3.g_2
import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import app.model.VodProgress
import dao.int
import dao.long
import dao.select
import dao.statement
import dao.text
import dao.write

class VodProgressDaoImpl(@JvmField val database: RoomDatabase) {
    @JvmField
    val deleteStatement = DeleteProgressStatement(database)

    private val insertAdapter = object : EntityInsertionAdapter<VodProgress>(database) {
        // An id of 0 is bound as null, so SQLite gives the row a new id; another id replaces its row.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `VodProgress` (`id`,`playlistId`,`vodId`,`type`,`time`,`date`) VALUES (nullif(?, 0),?,?,?,?,?)"

        override fun bind(statement: g_2, entity: VodProgress) {
            statement.H(1, entity.id.toLong())
            statement.H(2, entity.playlistId.toLong())
            statement.H(3, entity.vodId.toLong())
            statement.k(4, entity.type)
            statement.H(5, entity.time.toLong())
            statement.H(6, entity.date)
        }
    }
    private val deleteOlderStatement = database.statement("DELETE FROM `VodProgress` WHERE `date` < ?")

    /** The progress of one item, the latest when there are several. */
    fun find(playlistId: Int, vodId: Int, type: String): VodProgress? = database.select(
        "SELECT * FROM `VodProgress` WHERE `playlistId` = ? AND `vodId` = ? AND `type` = ? ORDER BY `date` DESC LIMIT 1",
        playlistId, vodId, type, read = ::row,
    ).firstOrNull()

    fun insert(progress: VodProgress): Long {
        database.beginTransaction()
        try {
            return insertAdapter.insertAndReturnId(progress).also { database.setTransactionSuccessful() }
        } finally {
            database.endTransaction()
        }
    }

    /** Deletes the rows saved before time (seconds). */
    fun deleteOlderThan(time: Long): Int = database.write(deleteOlderStatement) { it.H(1, time) }

    /** The movies of a playlist with a saved point, the latest first. */
    fun movies(playlistId: Int): List<VodProgress> = database.select(
        "SELECT * FROM `VodProgress` WHERE `playlistId` = ? AND `type` = 'MOVIE' ORDER BY `date` DESC",
        playlistId, read = ::row,
    )

    fun delete(playlistId: Int, vodId: Int, type: String): Int = database.write(deleteStatement) {
        it.H(1, playlistId.toLong())
        it.H(2, vodId.toLong())
        it.k(3, type)
    }

    private fun row(cursor: Cursor) = VodProgress(
        cursor.int("id"),
        cursor.int("playlistId"),
        cursor.int("vodId"),
        cursor.text("type"),
        cursor.int("time"),
        cursor.long("date"),
    )
}

/** Deletes the progress of (playlistId, vodId, type). */
class DeleteProgressStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery() = "DELETE FROM `VodProgress` WHERE `playlistId` = ? AND `vodId` = ? AND `type` = ?"
}
