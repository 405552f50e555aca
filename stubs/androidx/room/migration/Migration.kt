// Stand-in for Room's Migration: the schema change from one database version to another.
package androidx.room.migration

import N3.a_2

abstract class Migration(@JvmField val startVersion: Int, @JvmField val endVersion: Int) {
    abstract fun migrate(db: a_2)
}
