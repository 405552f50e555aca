/*
 * Exposes a playlist's favorites as LiveData, which is null until a load finishes. Construction
 * loads the saved playlistId, or 0 when it is missing. The refresh continuations call
 * loadFavorites again after inserting or removing an entry. Each call runs FavoriteItemsQuery on
 * an IO coroutine in viewModelScope.
 */
package app.playlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.xtream.FavoritesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavoritesViewModel(
    @JvmField val repository: FavoritesRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    @JvmField val mutableFavorites = MutableLiveData<List<Favorite>?>(null)
    val favorites: MutableLiveData<List<Favorite>?> = mutableFavorites

    init {
        loadFavorites(savedStateHandle.get<Int>("playlistId") ?: 0)
    }

    fun loadFavorites(playlistId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            FavoriteItemsQuery(this@FavoritesViewModel, playlistId)
        }
    }
}
