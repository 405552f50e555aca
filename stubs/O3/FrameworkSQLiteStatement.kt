// Stand-in for androidx.sqlite's framework statement (package "O3"): a compiled
// android.database.sqlite.SQLiteStatement under the N3 statement types.
package O3

import N3.SupportSQLiteStatement
import android.database.sqlite.SQLiteStatement

class FrameworkSQLiteStatement(private val delegate: SQLiteStatement) :
    FrameworkSQLiteProgram(delegate), SupportSQLiteStatement {
    override fun m(): Int = delegate.executeUpdateDelete()

    override fun executeInsert(): Long = delegate.executeInsert()

    override fun execute() = delegate.execute()
}
