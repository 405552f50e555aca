// Stand-in for androidx.sqlite's SupportSQLiteProgram under the renamed package "sqlite": the
// values bound to the "?" placeholders of a statement or query, by 1-based index.
package sqlite

interface SqlProgram {
    fun bindNull(index: Int)

    /** Binds a long (the compiled code's name for bindLong). */
    fun H(index: Int, value: Long)

    fun bindDouble(index: Int, value: Double)

    /** Binds a string (the compiled code's name for bindString). */
    fun k(index: Int, value: String)

    fun bindBlob(index: Int, value: ByteArray)
}
