/*
 * Exposes one playlist item, its movie details and a second list of movies as LiveData. At
 * creation it starts ItemDetailsLoader on an IO coroutine, which reads the ids and repository from
 * here and fills these fields on the main thread.
 */
package app.playlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch2.ActionDispatcher
import app.dispatch2.MediaHelper
import app.model.Movie
import app.model.TmdbMovie
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ItemDetailViewModel(
    val repository: ActionDispatcher,
    val store: MediaHelper,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Both ids must be in saved state; a missing one throws during construction, before the init
     * block starts the loader.
     */
    val playlistId: Int = savedStateHandle["playlistId"]!!
    val itemId: Int = savedStateHandle["itemId"]!!

    private val _item = MutableLiveData<Movie>()
    /**
     * Exposes the same mutable instance, so outside code can also set it.
     */
    val item: MutableLiveData<Movie> = _item

    private val _details = MutableLiveData<TmdbMovie>()
    val details: MutableLiveData<TmdbMovie> = _details

    private val _status = MutableLiveData<List<Movie>>()
    val status: MutableLiveData<List<Movie>> = _status

    init {
        viewModelScope.launch(Dispatchers.IO) {
            ItemDetailsLoader(this@ItemDetailViewModel).load()
        }
    }
}
