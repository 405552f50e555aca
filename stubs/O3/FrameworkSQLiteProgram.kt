// Stand-in for androidx.sqlite's framework program (package "O3"): binds placeholder values
// through android.database.sqlite.SQLiteProgram.
package O3

import android.database.sqlite.SQLiteProgram
import sqlite.SqlProgram

open class FrameworkSQLiteProgram(private val delegate: SQLiteProgram) : SqlProgram {
    override fun bindNull(index: Int) = delegate.bindNull(index)

    override fun H(index: Int, value: Long) = delegate.bindLong(index, value)

    override fun bindDouble(index: Int, value: Double) = delegate.bindDouble(index, value)

    override fun k(index: Int, value: String) = delegate.bindString(index, value)

    override fun bindBlob(index: Int, value: ByteArray) = delegate.bindBlob(index, value)
}
