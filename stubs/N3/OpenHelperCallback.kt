// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Callback: what an open helper calls when
// it configures, creates, upgrades and opens the database of the given schema version.
package N3

abstract class OpenHelperCallback(@JvmField val version: Int) {
    open fun onConfigure(db: a_2) {}

    abstract fun onCreate(db: a_2)

    abstract fun onUpgrade(db: a_2, oldVersion: Int, newVersion: Int)

    open fun onDowngrade(db: a_2, oldVersion: Int, newVersion: Int) {
        throw IllegalStateException("Can't downgrade database from version $oldVersion to $newVersion")
    }

    open fun onOpen(db: a_2) {}
}
