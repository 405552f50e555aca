// Stand-in for Room's DatabaseConfiguration: what the builder hands a database when it opens it.
package androidx.room

import N3.OpenHelperFactory
import android.content.Context
import androidx.room.migration.Migration

class DatabaseConfiguration(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val sqliteOpenHelperFactory: OpenHelperFactory,
) {
    /** Migrations by start version; RoomDatabase.init adds the database's auto migrations. */
    private val migrations = HashMap<Int, MutableList<Migration>>()

    fun addMigrations(list: List<Migration>) {
        for (migration in list) {
            migrations.getOrPut(migration.startVersion) { ArrayList() }.add(migration)
        }
    }

    /**
     * The migrations that lead from one version to another, each step going as far as it can
     * without passing the target, or null when some step is missing.
     */
    fun findMigrationPath(start: Int, end: Int): List<Migration>? {
        if (start == end) return emptyList()
        val upgrade = end > start
        val path = ArrayList<Migration>()
        var current = start
        while (current != end) {
            val next = migrations[current].orEmpty()
                .filter { if (upgrade) it.endVersion in (current + 1)..end else it.endVersion in end until current }
                .maxByOrNull { if (upgrade) it.endVersion else -it.endVersion }
                ?: return null
            path.add(next)
            current = next.endVersion
        }
        return path
    }
}
