// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration under the short name
// "N3.b_2": what an open helper factory needs to open one database.
package N3

import android.content.Context

class b_2(
    @JvmField val context: Context,
    /** The database file's name, or null for a database held in memory. */
    @JvmField val name: String?,
    @JvmField val callback: OpenHelperCallback,
    /** True to keep the file in the no-backup files folder instead of the databases folder. */
    @JvmField val useNoBackupDirectory: Boolean,
    /** Kept for the factory; the framework helper recovers from corruption its own way. */
    @JvmField val allowDataLossOnRecovery: Boolean,
)
