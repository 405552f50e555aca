// The open delegate Room generates for AppDatabase (missing from the tree): creates the three
// tables and checks that a database's tables have the columns the DAOs read.
package database

import N3.a_2
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import com.rallerel.di.AppDatabase_Impl

/**
 * Opens schema version 1. The database argument is unused.
 */
class AppDatabaseOpenDelegate(@Suppress("unused") private val database: AppDatabase_Impl) : RoomOpenHelper.Delegate(1) {

    /**
     * IF NOT EXISTS makes this a no-op for tables already present. Favorite's composite key allows
     * one row per (playlist, item) pair.
     */
    override fun createAllTables(db: a_2) {
        db.j("CREATE TABLE IF NOT EXISTS `Playlist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `name` TEXT NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `isDefault` INTEGER NOT NULL)")
        db.j("CREATE TABLE IF NOT EXISTS `Favorite` (`playlist` INTEGER NOT NULL, `item` INTEGER NOT NULL, PRIMARY KEY(`playlist`, `item`))")
        db.j("CREATE TABLE IF NOT EXISTS `VodProgress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` INTEGER NOT NULL, `vodId` INTEGER NOT NULL, `type` TEXT NOT NULL, `time` INTEGER NOT NULL, `date` INTEGER NOT NULL)")
    }

    /**
     * Checks the tables in the order of TABLES and stops at the first mismatch. The message then
     * shows the expected and the found layout.
     */
    override fun onValidateSchema(db: a_2): RoomOpenHelper.ValidationResult {
        for (expected in TABLES) {
            val found = TableInfo.read(db, expected.name)
            if (found != expected) {
                return RoomOpenHelper.ValidationResult(false, "${expected.name}\n Expected:\n$expected\n Found:\n$found")
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    private companion object {
        /**
         * Keys the columns by name. The fourth Column argument mirrors the primary key position,
         * with 0 meaning the column is outside the key.
         */
        fun table(name: String, vararg columns: Column) = TableInfo(name, columns.associateBy { it.name })

        /**
         * Must match createAllTables column for column. Changing a CREATE statement without
         * changing this list makes validation fail. In Favorite, positions 1 and 2 follow PRIMARY
         * KEY(playlist, item).
         */
        val TABLES = listOf(
            table(
                "Playlist",
                Column("id", "INTEGER", true, 1),
                Column("url", "TEXT", true, 0),
                Column("name", "TEXT", true, 0),
                Column("username", "TEXT", true, 0),
                Column("password", "TEXT", true, 0),
                Column("isDefault", "INTEGER", true, 0),
            ),
            table("Favorite", Column("playlist", "INTEGER", true, 1), Column("item", "INTEGER", true, 2)),
            table(
                "VodProgress",
                Column("id", "INTEGER", true, 1),
                Column("playlistId", "INTEGER", true, 0),
                Column("vodId", "INTEGER", true, 0),
                Column("type", "TEXT", true, 0),
                Column("time", "INTEGER", true, 0),
                Column("date", "INTEGER", true, 0),
            ),
        )
    }
}
