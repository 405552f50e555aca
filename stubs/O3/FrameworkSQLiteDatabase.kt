// Stand-in for androidx.sqlite's framework database (package "O3"): N3.a_2 over an open
// android.database.sqlite.SQLiteDatabase.
package O3

import N3.SupportSQLiteStatement
import N3.a_2
import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.os.CancellationSignal
import sqlite.SqlQuery

class FrameworkSQLiteDatabase(@JvmField val delegate: SQLiteDatabase) : a_2 {
    override fun j(sql: String) = delegate.execSQL(sql)

    override fun T(sql: String): Cursor = delegate.rawQuery(sql, null)

    override fun query(query: SqlQuery, cancellationSignal: CancellationSignal?): Cursor {
        // The cursor factory sees the compiled query before it runs, so the query binds its own
        // typed arguments instead of passing them all as strings.
        val factory = SQLiteDatabase.CursorFactory { _, driver, editTable, program ->
            query.bindTo(FrameworkSQLiteProgram(program))
            SQLiteCursor(driver, editTable, program)
        }
        val sql = checkNotNull(query.sql()) { "A query without SQL" }
        // The edit table is only read by SQLiteCursor's long-removed row editing.
        return delegate.rawQueryWithFactory(factory, sql, arrayOf(), "", cancellationSignal)
    }

    override fun g0(): Boolean = delegate.inTransaction()

    override fun compileStatement(sql: String): SupportSQLiteStatement =
        FrameworkSQLiteStatement(delegate.compileStatement(sql))

    override fun beginTransaction() = delegate.beginTransaction()

    override fun setTransactionSuccessful() = delegate.setTransactionSuccessful()

    override fun endTransaction() = delegate.endTransaction()
}
