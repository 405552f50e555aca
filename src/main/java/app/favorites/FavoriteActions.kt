package app.favorites

import androidx.lifecycle.viewModelScope
import app.playlist.FavoritesViewModel
import app.playlist.InsertFavoriteJob
import app.playlist.RemoveFavoriteJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Marks [itemId] of [playlistId] as a favourite or takes the mark off (the view model's insert and
 * remove jobs, off the main thread), then reloads the playlist's favourites.
 */
fun FavoritesViewModel.setFavorite(playlistId: Int, itemId: Int, favorite: Boolean) {
    viewModelScope.launch(Dispatchers.IO) {
        if (favorite) InsertFavoriteJob(this@setFavorite, playlistId, itemId, null).invokeSuspend(Unit)
        else RemoveFavoriteJob(this@setFavorite, playlistId, itemId, null).invokeSuspend(Unit)
        loadFavorites(playlistId)
    }
}
