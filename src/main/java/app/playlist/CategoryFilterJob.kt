/*
 * Filters the view model's movies by a query whose acute-accented lowercase vowels are folded to
 * plain ones, then posts the matches to the search results. When the new query extends a stored
 * query of two or more characters, only the previous results are scanned. Otherwise the full item
 * list is scanned. Each name is folded the same way and compared ignoring case.
 */
package app.playlist

import app.model.Movie
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CategoryFilterJob(
    private val scope: CoroutineScope,
    private val query: String,
    private val viewModel: CategoryViewModel2
) {
    fun run() {
        val normalized = query
            .replace("á", "a")
            .replace("é", "e")
            .replace("í", "i")
            .replace("ó", "o")
            .replace("ú", "u")

        val filtered = if (viewModel.items.value != null) {
            val results = mutableListOf<Movie>()
            // A query that only extends a previous one of two or more characters narrows the
            // previous results
            if (viewModel.searchQuery.length > 1 && normalized.startsWith(viewModel.searchQuery, false) && viewModel.searchResults.value != null) {
                // For example, after "ma" the query "mat" checks only the movies that matched
                // "ma".
                for (movie in viewModel.mutableSearchResults.value!!) {
                    val cleanName = movie.name
                        .replace("á", "a")
                        .replace("é", "e")
                        .replace("í", "i")
                        .replace("ó", "o")
                        .replace("ú", "u")
                    if (cleanName.contains(normalized, true)) {
                        results.add(movie)
                    }
                }
            } else {
                for (movie in viewModel.items.value!!) {
                    // A one-character query is compared with the raw name, so "a" does not match a
                    // name whose only a is "á".
                    val match = if (normalized.length == 1) {
                        movie.name.contains(normalized, true)
                    } else {
                        movie.name
                            .replace("á", "a")
                            .replace("é", "e")
                            .replace("í", "i")
                            .replace("ó", "o")
                            .replace("ú", "u")
                            .contains(normalized, true)
                    }
                    if (match) {
                        results.add(movie)
                    }
                }
            }
            // This is stored even when the list came from a full scan, so the next keystroke can
            // narrow this result unless it came from a one-character query.
            viewModel.searchQuery = normalized
            results
        } else {
            // With no items loaded yet, the results are cleared and searchQuery stays as it was.
            emptyList()
        }

        // The filtering runs on the caller's thread. Only the LiveData write moves to the main
        // dispatcher, because setting a LiveData value requires the main thread.
        scope.launch(Dispatchers.Main) {
            viewModel.mutableSearchResults.value = filtered
        }
    }
}
