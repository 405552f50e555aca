/*
 * Publishes loaded MoviesData into the view model: either the error alone, or the movie list with
 * its first movie selected.
 */
package app.playlist

import app.model.MoviesData

class LabelUpdater(
    private val response: MoviesData,
    private val target: CategoryViewModel2
) {
    fun update() {
        val error = response.error
        if (error != null) {
            target.mutableError.value = error
            return
        }
        // Selection becomes null for an empty list.
        target.mutableSelected.value = response.movies.firstOrNull()
        target.mutableItems.value = response.movies
    }
}
