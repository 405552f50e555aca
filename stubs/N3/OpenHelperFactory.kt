// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory: makes the open helper of a
// configuration (create, named e by the compiled code).
package N3

fun interface OpenHelperFactory {
    fun e(configuration: b_2): d_2
}
