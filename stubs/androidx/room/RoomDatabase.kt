// Stand-in for Room's RoomDatabase: the base of a generated database class (AppDatabase_Impl),
// running its queries, statements and transactions on the SQLite database its open helper opens.
package androidx.room

import N3.SupportSQLiteStatement
import N3.d_2
import android.database.Cursor
import android.os.CancellationSignal
import android.os.Looper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import sqlite.SqlQuery
import java.util.concurrent.Callable

abstract class RoomDatabase {
    private lateinit var helper: d_2
    private lateinit var tracker: InvalidationTracker

    /** The open helper made by createOpenHelper; it opens the database on first use. */
    val openHelper: d_2 get() = helper

    val invalidationTracker: InvalidationTracker get() = tracker

    /** Called once by the builder with the configuration the database is opened with. */
    fun init(configuration: DatabaseConfiguration) {
        getRequiredTypeConverters().values.flatten().firstOrNull()?.let {
            throw IllegalArgumentException("The type converter $it is required but the builder provides none")
        }
        if (getRequiredAutoMigrationSpecs().isNotEmpty()) {
            throw IllegalArgumentException("Auto migration specs are required but the builder provides none")
        }
        configuration.addMigrations(getAutoMigrations(emptyMap()))
        helper = createOpenHelper(configuration)
        tracker = createInvalidationTracker()
    }

    protected abstract fun createOpenHelper(config: DatabaseConfiguration): d_2

    protected abstract fun createInvalidationTracker(): InvalidationTracker

    abstract fun clearAllTables()

    /** For each DAO class, the type converters it needs from the builder. */
    protected open fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = emptyMap()

    open fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = emptySet()

    open fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        emptyList()

    /** Queries and writes block on disk I/O, so the main thread may not run them. */
    open fun assertNotMainThread() {
        check(Looper.getMainLooper()?.thread !== Thread.currentThread()) {
            "The database was used on the main thread, where its blocking I/O would stall the UI"
        }
    }

    /**
     * A blocking call may not run inside a suspending transaction. This runtime opens none
     * (there is no withTransaction), so every blocking call is allowed here.
     */
    open fun assertNotSuspendingTransaction() {}

    open fun query(query: SqlQuery, signal: CancellationSignal? = null): Cursor {
        assertNotMainThread()
        assertNotSuspendingTransaction()
        return helper.a().query(query, signal)
    }

    open fun compileStatement(sql: String): SupportSQLiteStatement {
        assertNotMainThread()
        assertNotSuspendingTransaction()
        return helper.a().compileStatement(sql)
    }

    open fun beginTransaction() {
        assertNotMainThread()
        helper.a().beginTransaction()
    }

    open fun setTransactionSuccessful() = helper.a().setTransactionSuccessful()

    open fun endTransaction() = helper.a().endTransaction()

    open fun inTransaction(): Boolean = helper.a().g0()

    /** Runs body in a transaction that commits when it returns and rolls back when it throws. */
    open fun <V> runInTransaction(body: Callable<V>): V {
        beginTransaction()
        try {
            val result = body.call()
            setTransactionSuccessful()
            return result
        } finally {
            endTransaction()
        }
    }

    open fun close() = helper.close()

    /** Stand-in for Room's RoomDatabase.Builder: opens the generated class of a database. */
    class Builder<T : RoomDatabase>(
        private val context: android.content.Context,
        private val klass: Class<T>,
        private val name: String?,
    ) {
        /** Makes the generated class (the database class's name with "_Impl") and opens it. */
        fun build(): T {
            val implName = klass.name + "_Impl"
            @Suppress("UNCHECKED_CAST")
            val implClass = Class.forName(implName, true, klass.classLoader) as Class<T>
            val database = implClass.getDeclaredConstructor().newInstance()
            database.init(DatabaseConfiguration(context, name, O3.FrameworkSQLiteOpenHelperFactory()))
            return database
        }
    }
}
