// Stand-in for Room's RoomSQLiteQuery: a query's SQL with its arguments bound by index, kept until
// RoomDatabase.query runs it. RoomSQLiteQuery.a(argCount, sql) makes one (acquire).
package androidx.room

import sqlite.SqlProgram
import sqlite.SqlQuery

class RoomSQLiteQuery private constructor(private val sql: String, private val argCount: Int) : SqlQuery, SqlProgram {
    private val bindings = arrayOfNulls<(SqlProgram) -> Unit>(argCount + 1)

    override fun sql(): String = sql

    override fun bindTo(program: SqlProgram) {
        for (index in 1..argCount) {
            val binding = bindings[index] ?: { it.bindNull(index) }
            binding(program)
        }
    }

    override fun bindNull(index: Int) = set(index) { it.bindNull(index) }

    override fun H(index: Int, value: Long) = set(index) { it.H(index, value) }

    override fun bindDouble(index: Int, value: Double) = set(index) { it.bindDouble(index, value) }

    override fun k(index: Int, value: String) = set(index) { it.k(index, value) }

    override fun bindBlob(index: Int, value: ByteArray) = set(index) { it.bindBlob(index, value) }

    /** Forgets the bound arguments; the query is done with. */
    fun release() = bindings.fill(null)

    private fun set(index: Int, binding: (SqlProgram) -> Unit) {
        require(index in 1..argCount) { "Argument index $index is outside 1..$argCount" }
        bindings[index] = binding
    }

    companion object {
        @JvmStatic
        fun a(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery(sql, argCount)
    }
}
