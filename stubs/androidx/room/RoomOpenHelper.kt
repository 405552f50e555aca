// Stand-in for Room's RoomOpenHelper (the compiled code names it Ya.z_2): the open-helper callback
// of a Room database. It creates the schema through the generated delegate, records the schema's
// identity hash in room_master_table and refuses to open a database whose stored hash differs.
package androidx.room

import N3.OpenHelperCallback
import N3.a_2

class RoomOpenHelper(
    configuration: DatabaseConfiguration,
    private val delegate: Delegate,
    private val identityHash: String,
    /** The hash that older Room versions computed for the same schema; accepted as well. */
    private val legacyHash: String,
) : OpenHelperCallback(delegate.version) {
    private var configuration: DatabaseConfiguration? = configuration

    override fun onCreate(db: a_2) {
        val wasEmpty = isEmpty(db)
        delegate.createAllTables(db)
        // A file that already held tables (a shipped database) must match the schema.
        if (!wasEmpty) requireValid(delegate.onValidateSchema(db), "The existing database does not match the schema")
        writeIdentity(db)
        delegate.onCreate(db)
    }

    override fun onUpgrade(db: a_2, oldVersion: Int, newVersion: Int) {
        val path = configuration?.findMigrationPath(oldVersion, newVersion)
            ?: throw IllegalStateException("No migration leads from database version $oldVersion to $newVersion")
        for (migration in path) migration.migrate(db)
        requireValid(delegate.onValidateSchema(db), "The migrated database does not match the schema")
        writeIdentity(db)
    }

    override fun onDowngrade(db: a_2, oldVersion: Int, newVersion: Int) = onUpgrade(db, oldVersion, newVersion)

    override fun onOpen(db: a_2) {
        if (hasMasterTable(db)) {
            val stored = db.T(RoomMasterTable.READ_QUERY).use { if (it.moveToFirst()) it.getString(0) else null }
            check(stored == identityHash || stored == legacyHash) {
                "The database's schema hash ($stored) is not this schema's ($identityHash): the schema " +
                    "changed without a new version number"
            }
        } else {
            requireValid(delegate.onValidateSchema(db), "The existing database does not match the schema")
            writeIdentity(db)
        }
        delegate.onOpen(db)
        configuration = null
    }

    private fun requireValid(result: ValidationResult, what: String) {
        check(result.isValid) { "$what: ${result.expectedFoundMsg}" }
    }

    private fun writeIdentity(db: a_2) {
        db.j(RoomMasterTable.CREATE_QUERY)
        db.j(RoomMasterTable.createInsertQuery(identityHash))
    }

    private fun hasMasterTable(db: a_2): Boolean =
        db.T("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = '${RoomMasterTable.TABLE_NAME}'")
            .use { it.moveToFirst() }

    private fun isEmpty(db: a_2): Boolean =
        db.T("SELECT count(*) FROM sqlite_master WHERE name != 'android_metadata'")
            .use { !it.moveToFirst() || it.getInt(0) == 0 }

    /** What the generated database knows of its schema: how to create it and how to check it. */
    abstract class Delegate(@JvmField val version: Int) {
        abstract fun createAllTables(db: a_2)

        /** Compares the tables found in db with the schema (see androidx.room.util.TableInfo). */
        abstract fun onValidateSchema(db: a_2): ValidationResult

        open fun onCreate(db: a_2) {}

        open fun onOpen(db: a_2) {}
    }

    /** Whether a schema check passed, and if not, what was expected and what was found. */
    class ValidationResult(@JvmField val isValid: Boolean, @JvmField val expectedFoundMsg: String?)
}
