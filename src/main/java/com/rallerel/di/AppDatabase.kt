// The app's Room database class, missing from the tree (its generated AppDatabase_Impl is there):
// the database "magma" with the tables Playlist, Favorite and VodProgress and one DAO for each.
// historyDao is the progress DAO under the name the database provider calls.
package com.rallerel.di

import androidx.room.RoomDatabase
import dao.FavoriteDao_Impl
import dao.PlaylistDao_Impl
import dao.VodProgressDao_Impl

abstract class AppDatabase : RoomDatabase() {
    abstract fun playlistDao(): PlaylistDao_Impl

    abstract fun favoriteDao(): FavoriteDao_Impl

    abstract fun vodProgressDao(): VodProgressDao_Impl

    fun historyDao(): VodProgressDao_Impl = vodProgressDao()
}
