// Stand-in for Room's InvalidationTracker: the tables of a database whose changes observers may
// follow. Nothing in the app observes them, so it only keeps their names.
package androidx.room

@Suppress("UNUSED_PARAMETER")
class InvalidationTracker(
    database: RoomDatabase,
    shadowTablesMap: Map<String, String>,
    viewTables: Map<String, Set<String>>,
    vararg tableNames: String,
) {
    /** The tracked tables, lower-cased as SQLite compares them. */
    @JvmField
    val tableNames: List<String> = tableNames.map { it.lowercase() }
}
