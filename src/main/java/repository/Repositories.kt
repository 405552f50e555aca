// The app's repositories under the names the database provider gives them.
package repository

typealias PlaylistRepository = app.dispatch2.ActionDispatcher
typealias FavoriteRepository = app.xtream.FavoritesRepository
