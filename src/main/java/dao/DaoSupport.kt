// What the generated DAOs of the app's database share (Room writes the same steps into each
// DAO_Impl): a query with its arguments bound and its rows read, and a write through a shared
// statement inside a transaction. Values always go in as arguments, never into the SQL text.
package dao

import N3.g_2
import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement

/** Runs sql with args bound in order (Int, Long or String) and reads each row with read. */
internal fun <T> RoomDatabase.select(sql: String, vararg args: Any, read: (Cursor) -> T): List<T> {
    val query = RoomSQLiteQuery.a(args.size, sql)
    args.forEachIndexed { index, value ->
        when (value) {
            is Int -> query.H(index + 1, value.toLong())
            is Long -> query.H(index + 1, value)
            else -> query.k(index + 1, value.toString())
        }
    }
    assertNotSuspendingTransaction()
    val cursor = query(query, null)
    try {
        val rows = ArrayList<T>(cursor.count)
        while (cursor.moveToNext()) rows.add(read(cursor))
        return rows
    } finally {
        cursor.close()
        query.release()
    }
}

/** Binds and runs the shared statement in a transaction; returns how many rows it changed. */
internal fun RoomDatabase.write(statement: SharedSQLiteStatement, bind: (g_2) -> Unit): Int {
    assertNotSuspendingTransaction()
    val compiled = statement.acquire()
    try {
        bind(compiled)
        beginTransaction()
        try {
            val changed = compiled.m()
            setTransactionSuccessful()
            return changed
        } finally {
            endTransaction()
        }
    } finally {
        statement.release(compiled)
    }
}

/** A shared statement of the given SQL. */
internal fun RoomDatabase.statement(sql: String): SharedSQLiteStatement =
    object : SharedSQLiteStatement(this) {
        override fun createQuery(): String = sql
    }

internal fun Cursor.int(column: String): Int = getInt(getColumnIndexOrThrow(column))

internal fun Cursor.long(column: String): Long = getLong(getColumnIndexOrThrow(column))

internal fun Cursor.text(column: String): String = getString(getColumnIndexOrThrow(column))
