/*
 * Property delegate that builds one PreferencesStore per delegate instance on first read, using
 * double-checked locking so concurrent first reads build it only once. The store is backed by a
 * file named after name in the application context, runs the migrations from produceMigrations,
 * and falls back to a default corruption handler when none is given.
 */
package app.datastore

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KProperty

class PreferencesStoreDelegate(
    val name: String,
    val corruptionHandler: FileCorruptionHandler?,
    val produceMigrations: (Context) -> List<*>,
    val scope: CoroutineScope
) {

    /**
     * Volatile makes the assignment made under the lock visible to the unlocked fast-path read.
     */
    @Volatile
    var store: PreferencesStore? = null
    val lock = Any()

    fun getValue(thisRef: Context, property: KProperty<*>): PreferencesStore {
        return store ?: synchronized(lock) {
            // Checked again inside the lock, because another thread may have built the store while
            // this one waited.
            if (store == null) {
                // The application context is used so the file and migrations do not depend on
                // whichever context read the property first.
                val applicationContext = thisRef.applicationContext
                val migrations = produceMigrations.invoke(applicationContext)
                // Passed as a lambda, so the file path is resolved by the storage when needed
                // rather than here.
                val produceFile = { applicationContext.preferencesFile(name) }
                val storage = FileStorage(
                    DefaultFileSystem.instance,
                    ActionRunner(25, produceFile)
                )
                val handler: StoreCorruptionHandler = corruptionHandler ?: DefaultCorruptionHandler(19)
                val initTasksList = listOf(DataMigrationHolder(migrations, null))
                val delegate = StoreImpl(storage, initTasksList, handler, scope)
                // The preferences store wraps the delegate twice
                store = PreferencesStore(PreferencesStore(delegate))
            }
            // Non-null here, because either this thread or an earlier one assigned it under the
            // same lock.
            store!!
        }
    }
}
