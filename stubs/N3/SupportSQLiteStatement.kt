// Stand-in for androidx.sqlite's SupportSQLiteStatement under the half-restored name
// "N3.SupportSQLiteStatement": the same statement as N3.g_2, the type the statements handed out
// by SharedSQLiteStatement.acquire() and RoomDatabase.compileStatement() have, so callers may hold
// them as either name.
package N3

interface SupportSQLiteStatement : g_2
