// Stand-in for Room's Room: where a database builder comes from.
package androidx.room

import android.content.Context

object Room {
    /** A builder for the database of that class stored in the file of that name. */
    @JvmStatic
    fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String?): RoomDatabase.Builder<T> {
        require(!name.isNullOrBlank()) { "A database file needs a name" }
        return RoomDatabase.Builder(context.applicationContext ?: context, klass, name)
    }
}
