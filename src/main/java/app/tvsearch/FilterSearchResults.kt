package app.tvsearch

import app.model.Movie
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class FilterSearchResults(
    private val query: String,
    private val filterText: String,
    private val allItems: List<Movie>,
    private val queryState: MutableState<String>,
    private val resultState: MutableState<List<Movie>>,
    private val pageState: MutableState<List<List<Movie>>>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // An empty query leaves results, pages and the last filter as they were.
        if (query.length > 0) {
            val lastFilter = queryState
            val length = lastFilter.value.length
            val text = filterText
            val results = resultState
            val list: ArrayList<Movie>
            // A full rescan runs when there is no previous filter or the new text does not extend
            // it, for example going from "star" back to "sta"; going from "sta" to "star" only
            // narrows the current results.
            if (length <= 0 || !(text.startsWith(lastFilter.value))) {
                val matches = ArrayList<Movie>()
                for (movie in allItems) {
                    // Matching is case-insensitive on the raw name.
                    if (movie.name.contains(query, true)) {
                        matches.add(movie)
                    }
                }
                // keep only the first item for each id
                val seenIds = HashSet<Int>()
                val unique = ArrayList<Movie>()
                for (movie in matches) {
                    val id = movie.getId()
                    // add returns false for a repeated id, so the first movie with each id wins
                    // and list order is kept.
                    if (seenIds.add(id)) {
                        unique.add(movie)
                    }
                }
                list = unique
            } else {
                // the new text extends the last one, so narrow the current results
                val current = results.value
                val narrowed = ArrayList<Movie>()
                val foldedText = text.replace("á", "a").replace("é", "e").replace("í", "i").replace("ó", "o").replace("ú", "u")
                for (movie in current) {
                    // The narrowing pass strips accents from lower-case á, é, í, ó and ú in names
                    // and in the filter text before matching, but the full scan does not, so the
                    // two paths can disagree on accented names.
                    if (movie.name.replace("á", "a").replace("é", "e").replace("í", "i").replace("ó", "o").replace("ú", "u").contains(foldedText, true)) {
                        narrowed.add(movie)
                    }
                }
                list = narrowed
            }
            results.value = list
            // Pages of up to 10 items: 23 results give pages of 10, 10 and 3.
            val pages = resultState.value.chunked(10)
            pageState.value = pages
            // Saved last, so the next call compares the new text against this one.
            lastFilter.value = text
        }
    }
}
