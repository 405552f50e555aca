// Stand-in for androidx.sqlite's SupportSQLiteStatement under the short name "N3.g_2": a compiled
// statement whose placeholders are bound through SqlProgram.
package N3

import sqlite.SqlProgram

interface g_2 : SqlProgram {
    /** Runs an UPDATE or DELETE and returns the number of rows it changed (executeUpdateDelete). */
    fun m(): Int

    /** Runs an INSERT and returns the new row id, or -1 when nothing was inserted. */
    fun executeInsert(): Long

    /** Runs a statement that returns nothing. */
    fun execute()
}
