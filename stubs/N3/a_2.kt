// Stand-in for androidx.sqlite's SupportSQLiteDatabase under the short name "N3.a_2": an open
// SQLite database (the framework one is O3.FrameworkSQLiteDatabase).
package N3

import android.database.Cursor
import android.os.CancellationSignal
import sqlite.SqlQuery

interface a_2 {
    /** Runs one SQL statement that returns no rows (execSQL). */
    fun j(sql: String)

    /** Runs a query that takes no arguments. */
    fun T(sql: String): Cursor

    /** Runs a query whose arguments the query binds itself. */
    fun query(query: SqlQuery, cancellationSignal: CancellationSignal?): Cursor

    /** True while a transaction is open on this connection (inTransaction). */
    fun g0(): Boolean

    fun compileStatement(sql: String): SupportSQLiteStatement

    fun beginTransaction()

    fun setTransactionSuccessful()

    fun endTransaction()
}
