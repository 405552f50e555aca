// Stand-in for Room's EntityInsertionAdapter: inserts entities through a shared INSERT statement
// whose placeholders bind() fills from an entity.
package androidx.room

import N3.g_2

abstract class EntityInsertionAdapter<T>(database: RoomDatabase) : SharedSQLiteStatement(database) {
    protected abstract fun bind(statement: g_2, entity: T)

    /** Inserts the entity and returns its row id (-1 when the statement inserted nothing). */
    fun insertAndReturnId(entity: T): Long {
        val statement = acquire()
        try {
            bind(statement, entity)
            return statement.executeInsert()
        } finally {
            release(statement)
        }
    }
}
