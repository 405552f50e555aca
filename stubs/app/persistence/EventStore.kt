// Stand-ins for Firebase datatransport's event store under the renamed "app.persistence" names:
// StoreFunction (a function run over a cursor or the database) and EventStore (SQLiteEventStore: the
// events, dropped-event counts and transport contexts in an SQLite database, its clock and
// settings). The store keeps the library's tables, created when it is made.
package app.persistence

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.metrics.DropReason

fun interface StoreFunction<in T, out R> {
    fun apply(value: T): R
}

class EventStore(
    private val database: SQLiteDatabase,
    @JvmField val clock: Clock,
    @JvmField val config: Config,
) {
    fun interface Clock {
        fun getTime(): Long
    }

    /** How long stored events are kept, in milliseconds. */
    class Config(@JvmField val eventCleanUpAge: Long)

    init {
        for (statement in SCHEMA) database.execSQL(statement)
    }

    fun getDatabase(): SQLiteDatabase = database

    /** Adds [count] events of [logSource] dropped for [reason] to the stored counts. */
    fun recordLogEventDropped(count: Int, reason: DropReason, logSource: String) {
        runInTransaction { db ->
            val args = arrayOf(logSource, reason.number.toString())
            val known = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args).use { it.count > 0 }
            if (known) {
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + $count WHERE log_source = ? AND reason = ?", args)
            } else {
                db.insert("log_event_dropped", null, ContentValues().apply {
                    put("log_source", logSource)
                    put("reason", reason.number)
                    put("events_dropped_count", count)
                })
            }
            null
        }
    }

    fun runInTransaction(function: StoreFunction<SQLiteDatabase, Any?>): Any? {
        database.beginTransaction()
        try {
            val result = function.apply(database)
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
        }
    }

    companion object {
        private val SCHEMA = listOf(
            "CREATE TABLE IF NOT EXISTS transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL DEFAULT 0, extras BLOB)",
            "CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))",
            "CREATE TABLE IF NOT EXISTS global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)",
        )

        /** Runs [function] over [cursor] and closes it. */
        @JvmStatic
        fun withCursor(cursor: Cursor, function: StoreFunction<Cursor, Any?>): Any? = cursor.use { function.apply(it) }
    }
}
