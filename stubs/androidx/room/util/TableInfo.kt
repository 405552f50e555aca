// Stand-in for Room's util.TableInfo: a table's columns as a schema expects them or as SQLite
// reports them (PRAGMA table_info), compared by name, type affinity, NOT NULL and primary-key
// position. Open delegates use it to check a database's tables.
package androidx.room.util

import N3.a_2

class TableInfo(@JvmField val name: String, @JvmField val columns: Map<String, Column>) {
    class Column(
        @JvmField val name: String,
        @JvmField val type: String,
        @JvmField val notNull: Boolean,
        /** 1-based position in the primary key, or 0 when the column is not part of it. */
        @JvmField val primaryKeyPosition: Int,
    ) {
        /** SQLite's type affinity of the declared type (section 3.1 of its datatype rules). */
        val affinity: String = type.uppercase().let {
            when {
                "INT" in it -> "INTEGER"
                "CHAR" in it || "CLOB" in it || "TEXT" in it -> "TEXT"
                "BLOB" in it || it.isEmpty() -> "BLOB"
                "REAL" in it || "FLOA" in it || "DOUB" in it -> "REAL"
                else -> "NUMERIC"
            }
        }

        override fun equals(other: Any?): Boolean =
            other is Column && name == other.name && affinity == other.affinity &&
                notNull == other.notNull && primaryKeyPosition == other.primaryKeyPosition

        override fun hashCode(): Int = (name.hashCode() * 31 + affinity.hashCode()) * 31 + primaryKeyPosition

        override fun toString(): String =
            "Column{name='$name', type='$type', affinity='$affinity', notNull=$notNull, primaryKeyPosition=$primaryKeyPosition}"
    }

    override fun equals(other: Any?): Boolean = other is TableInfo && name == other.name && columns == other.columns

    override fun hashCode(): Int = name.hashCode() * 31 + columns.hashCode()

    override fun toString(): String = "TableInfo{name='$name', columns=${columns.values}}"

    companion object {
        /** The table as the database holds it; no columns when there is no such table. */
        @JvmStatic
        fun read(db: a_2, tableName: String): TableInfo {
            val columns = LinkedHashMap<String, Column>()
            db.T("PRAGMA table_info(`$tableName`)").use { cursor ->
                val nameIndex = cursor.getColumnIndexOrThrow("name")
                val typeIndex = cursor.getColumnIndexOrThrow("type")
                val notNullIndex = cursor.getColumnIndexOrThrow("notnull")
                val pkIndex = cursor.getColumnIndexOrThrow("pk")
                while (cursor.moveToNext()) {
                    val name = cursor.getString(nameIndex)
                    columns[name] = Column(name, cursor.getString(typeIndex) ?: "", cursor.getInt(notNullIndex) != 0, cursor.getInt(pkIndex))
                }
            }
            return TableInfo(tableName, columns)
        }
    }
}
