package app.playlist

import app.model.SeriesData
import kotlinx.coroutines.CoroutineScope

/*
  ApplyCredentials — runs on the main thread (dispatched from LoadCredentials).

  Writes the loaded result into the view model's LiveData: without an error
  result.categories goes to playlistsMutable, otherwise error and playlists
  receive the other two values.
 */
class ApplyCredentials(
        private val result: SeriesData,
        private val viewModel: PlaylistViewModel3
) {
    /**
     * The scope argument is not used here.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val playlists = result.categories
        // Without an error the categories are shown; error and playlists keep their previous values.
        if (result.error == null) {
            viewModel.playlistsMutable.value = playlists
        } else {
            viewModel.error.value = result.error
            viewModel.playlists.value = result.series
        }
    }
}
