// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper under the short name "O3.h_2": an
// android.database.sqlite.SQLiteOpenHelper that hands its events to the configuration's callback.
package O3

import N3.a_2
import N3.b_2
import N3.d_2
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.io.File

class h_2(private val configuration: b_2) : d_2 {
    private var wrapped: FrameworkSQLiteDatabase? = null

    /**
     * No DatabaseErrorHandler is passed, so Android's default one handles a corrupt file, unlike
     * androidx, whose helper passes one that reports corruption to its callback.
     */
    private val helper = object : SQLiteOpenHelper(
        configuration.context,
        configuration.name?.let { name ->
            if (configuration.useNoBackupDirectory) File(configuration.context.noBackupFilesDir, name).absolutePath
            else name
        },
        null,
        configuration.callback.version,
    ) {
        override fun onConfigure(db: SQLiteDatabase) = configuration.callback.onConfigure(wrap(db))

        override fun onCreate(db: SQLiteDatabase) = configuration.callback.onCreate(wrap(db))

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
            configuration.callback.onUpgrade(wrap(db), oldVersion, newVersion)

        override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
            configuration.callback.onDowngrade(wrap(db), oldVersion, newVersion)

        override fun onOpen(db: SQLiteDatabase) = configuration.callback.onOpen(wrap(db))
    }

    override val databaseName: String? get() = configuration.name

    /** The writable database; one wrapper per opened connection. */
    @Synchronized
    override fun a(): a_2 = wrap(helper.writableDatabase)

    @Synchronized
    override fun close() {
        helper.close()
        wrapped = null
    }

    @Synchronized
    private fun wrap(db: SQLiteDatabase): FrameworkSQLiteDatabase =
        wrapped?.takeIf { it.delegate === db } ?: FrameworkSQLiteDatabase(db).also { wrapped = it }
}

/** Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelperFactory: makes an O3.h_2. */
class FrameworkSQLiteOpenHelperFactory : N3.OpenHelperFactory {
    override fun e(configuration: b_2): d_2 = h_2(configuration)
}
