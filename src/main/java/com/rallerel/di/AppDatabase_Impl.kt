/*
 * Implements the Room database over the Playlist, Favorite and VodProgress tables.
 * createOpenHelper wraps the configuration in an open callback and SQLite settings, then hands
 * them to the configured open-helper factory. Each DAO is created lazily, only once, through
 * double-checked locking on a volatile field. clearAllTables empties all three tables in one
 * transaction and then compacts the file. No type converters, auto-migration specs or
 * auto-migrations are declared.
 */
package com.rallerel.di

import N3.a_2
import N3.b_2
import N3.d_2
import O3.h_2
import Ya.z_2
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import dao.FavoriteDao_Impl
import dao.PlaylistDao_Impl
import dao.VodProgressDao_Impl
import database.AppDatabaseOpenDelegate
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

class AppDatabase_Impl : AppDatabase() {
	/**
	 * Volatile, so a DAO assigned inside the lock is visible to threads that read it on the
	 * unlocked fast path.
	 */
	@Volatile
	var _playlistDao: PlaylistDao_Impl? = null
	@Volatile
	var _favoriteDao: FavoriteDao_Impl? = null
	@Volatile
	var _vodProgressDao: VodProgressDao_Impl? = null
	public override fun createOpenHelper(config: DatabaseConfiguration): d_2 {
		val _openCallback: z_2 = z_2(config, AppDatabaseOpenDelegate(this), "ea0e83eba576e0e58d054dea981864bb", "9dd6635bf0c1e3a1a1fed45db4dcb719")
		val _sqliteConfig: b_2 = b_2(config.context,
			config.name,
			_openCallback,
			false,
			false)
		return config.sqliteOpenHelperFactory.e(_sqliteConfig)
	}

	public override fun createInvalidationTracker(): InvalidationTracker {
		val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
		val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
		// The tracker watches these three table names. No shadow tables or views are registered,
		// so both maps stay empty.
		return InvalidationTracker(this,
			_shadowTablesMap, _viewTables, "Playlist", "Favorite", "VodProgress")
	}

	override fun clearAllTables() {
		// Deleting rows does blocking disk work, so calling this from the main thread is rejected.
		super.assertNotMainThread()
		val _connection: a_2 = (super.openHelper as h_2).a()
		try {
			super.beginTransaction()
			_connection.j("DELETE FROM `Playlist`")
			_connection.j("DELETE FROM `Favorite`")
			_connection.j("DELETE FROM `VodProgress`")
			super.setTransactionSuccessful()
		} finally {
			// endTransaction sits in finally, so the transaction closes even if a DELETE throws.
			// If setTransactionSuccessful was not reached, the deletions roll back.
			super.endTransaction()
			_connection.T("PRAGMA wal_checkpoint(FULL)").close()
			if (!_connection.g0()) {
				// VACUUM runs only when g0() returns false.
				_connection.j("VACUUM")
			}
		}
	}

	public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
		val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
		// Each DAO maps to an empty list, so no type converter is required for any of them.
		_typeConvertersMap.put(PlaylistDao_Impl::class.java, Collections.emptyList())
		_typeConvertersMap.put(FavoriteDao_Impl::class.java, Collections.emptyList())
		_typeConvertersMap.put(VodProgressDao_Impl::class.java, Collections.emptyList())
		return _typeConvertersMap
	}

	override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
		val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
		return _autoMigrationSpecsSet
	}

	override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
		val _autoMigrations: MutableList<Migration> = ArrayList()
		return _autoMigrations
	}

	override fun playlistDao(): PlaylistDao_Impl {
		if (_playlistDao != null) {
			return _playlistDao!!
		} else {
			synchronized(this) {
				// The second null check under the lock matters. If two threads both saw null on
				// the fast path, only the first one creates the DAO, and the second returns that
				// same instance.
				if (_playlistDao == null) {
					_playlistDao = PlaylistDao_Impl(this)
				}
				return _playlistDao!!
			}
		}
	}

	override fun favoriteDao(): FavoriteDao_Impl {
		if (_favoriteDao != null) {
			return _favoriteDao!!
		} else {
			synchronized(this) {
				if (_favoriteDao == null) {
					_favoriteDao = FavoriteDao_Impl(this)
				}
				return _favoriteDao!!
			}
		}
	}

	override fun vodProgressDao(): VodProgressDao_Impl {
		if (_vodProgressDao != null) {
			return _vodProgressDao!!
		} else {
			synchronized(this) {
				if (_vodProgressDao == null) {
					_vodProgressDao = VodProgressDao_Impl(this)
				}
				return _vodProgressDao!!
			}
		}
	}
}
