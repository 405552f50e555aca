package app.favorites

import androidx.lifecycle.viewModelScope
import app.playlist.FavoritesViewModel
import app.playlist.RefreshAfterLoadContinuation
import app.playlist.RefreshAfterSaveContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Marks [itemId] of [playlistId] as a favourite or takes the mark off, then reloads the playlist's
 * favourites: the first commit's RefreshAfterSaveContinuation and RefreshAfterLoadContinuation, on
 * the view model's scope off the main thread.
 */
fun FavoritesViewModel.setFavorite(playlistId: Int, itemId: Int, favorite: Boolean) {
    viewModelScope.launch(
        Dispatchers.IO,
        block = if (favorite) RefreshAfterSaveContinuation(this, playlistId, itemId, null)
        else RefreshAfterLoadContinuation(this, playlistId, itemId, null),
    )
}
