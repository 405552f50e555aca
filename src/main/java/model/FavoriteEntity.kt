// The app's favourite row, missing from the tree: an item of a playlist marked as favourite.
package model

import androidx.room.Entity

@Entity(tableName = "Favorite", primaryKeys = ["playlist", "item"])
data class FavoriteEntity(@JvmField val playlist: Int, @JvmField val item: Int)
