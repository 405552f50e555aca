// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper under the short name "N3.d_2": opens the
// database on first use, creating or upgrading it through its callback.
package N3

interface d_2 {
    val databaseName: String?

    /** The database, opened for writing (getWritableDatabase). */
    fun a(): a_2

    fun close()
}
