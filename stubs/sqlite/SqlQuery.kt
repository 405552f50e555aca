// Stand-in for androidx.sqlite's SupportSQLiteQuery under the renamed package "sqlite": a query's
// SQL and the way it binds its arguments to a program.
package sqlite

interface SqlQuery {
    fun sql(): String?

    fun bindTo(program: SqlProgram)
}
