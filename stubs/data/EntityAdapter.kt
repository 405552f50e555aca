// A Room entity adapter under the renamed package "data" (CategoryRequest kind 0 keeps one with
// its database): the database and the merged adapter's kind.
package data

import androidx.room.RoomDatabase

class EntityAdapter(@JvmField val database: RoomDatabase, @JvmField val kind: Int)
