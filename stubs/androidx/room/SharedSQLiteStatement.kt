// Stand-in for Room's SharedSQLiteStatement: one compiled statement that a DAO reuses. acquire()
// hands out the shared statement when it is free and a fresh one while it is in use; release()
// frees the shared one again.
package androidx.room

import N3.SupportSQLiteStatement
import N3.g_2
import java.util.concurrent.atomic.AtomicBoolean

abstract class SharedSQLiteStatement(@JvmField protected val database: RoomDatabase) {
    private val inUse = AtomicBoolean(false)
    private val shared: SupportSQLiteStatement by lazy { database.compileStatement(createQuery()) }

    /** The statement's SQL, with "?" placeholders. */
    protected abstract fun createQuery(): String

    fun acquire(): SupportSQLiteStatement {
        database.assertNotMainThread()
        return if (inUse.compareAndSet(false, true)) shared else database.compileStatement(createQuery())
    }

    fun release(statement: g_2) {
        if (statement === shared) inUse.set(false)
    }
}
