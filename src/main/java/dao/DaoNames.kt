// The generated favourite and progress DAOs under the names AppDatabase_Impl gives them; the
// compiled jobs reach the same classes as storage.FavoriteDao and app.dao.VodProgressDaoImpl.
package dao

typealias FavoriteDao_Impl = storage.FavoriteDao
typealias VodProgressDao_Impl = app.dao.VodProgressDaoImpl
