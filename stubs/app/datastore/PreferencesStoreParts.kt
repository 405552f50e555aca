// Stand-ins for the DataStore internals that app/datastore/PreferencesStoreDelegate.kt (the
// preferences store's property delegate, carried in the app) builds a store from, under the app's
// names. Each hands on to the served datastore-core, datastore-core-okio, datastore-preferences-core
// and okio: the file storage is okio storage with the preferences serializer, the store is
// DataStoreFactory's, preferencesFile is datastore-preferences' file under the files folder.
package app.datastore

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Storage
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.core.okio.OkioStorage
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import java.io.File

/** What the store does with a file it cannot read (the library's own interface is internal). */
interface StoreCorruptionHandler {
    suspend fun handleCorruption(ex: CorruptionException): Preferences
}

/** A handler that replaces a corrupt file's data with what [produceNewData] makes of the failure. */
class FileCorruptionHandler(@JvmField val produceNewData: (CorruptionException) -> Preferences) : StoreCorruptionHandler {
    override suspend fun handleCorruption(ex: CorruptionException): Preferences = produceNewData(ex)
}

/** The handler used when none is given: the corruption is not repaired, the read fails with it. */
class DefaultCorruptionHandler(private val kind: Int) : StoreCorruptionHandler {
    override suspend fun handleCorruption(ex: CorruptionException): Preferences = throw ex
}

/** The file system the store's file lives on: this machine's. */
object DefaultFileSystem {
    @JvmField
    val instance: FileSystem = FileSystem.SYSTEM
}

/** The store file's path for the storage (kind 25): the produced file, made absolute, as an okio path. */
class ActionRunner(private val kind: Int, private val produceFile: () -> File) : () -> Path {
    override fun invoke(): Path = produceFile().absoluteFile.toOkioPath()
}

/** The store's storage: the preferences file at [producePath] on [fileSystem], read and written by okio. */
class FileStorage(fileSystem: FileSystem, producePath: () -> Path) :
    Storage<Preferences> by OkioStorage(fileSystem, PreferencesSerializer, producePath = producePath)

/** The migrations run before the store's first read ([completion] is unused: the holder never suspends). */
class DataMigrationHolder(val migrations: List<*>, completion: Any?)

/**
 * The store over [storage]: the holders' migrations run before the first read; a replacing handler
 * repairs a corrupt file, any other leaves the read to fail.
 */
@Suppress("UNCHECKED_CAST")
class StoreImpl(
    storage: Storage<Preferences>,
    initTasks: List<DataMigrationHolder>,
    handler: StoreCorruptionHandler,
    scope: CoroutineScope,
) : DataStore<Preferences> by DataStoreFactory.create(
    storage,
    (handler as? FileCorruptionHandler)?.let { ReplaceFileCorruptionHandler(it.produceNewData) },
    initTasks.flatMap { it.migrations } as List<DataMigration<Preferences>>,
    scope,
)

/** A preferences store: reads and edits hand on to [delegate]. */
class PreferencesStore(private val delegate: DataStore<Preferences>) : DataStore<Preferences> {
    override val data: Flow<Preferences>
        get() = delegate.data

    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences =
        delegate.updateData(transform)
}

/** The file of the preferences store [name]: datastore/<name>.preferences_pb in the files folder. */
fun Context.preferencesFile(name: String): File = File(filesDir, "datastore/$name.preferences_pb")
