/*
 * Filters the search view model's streams by name, ignoring case, and hands the result to
 * ListUpdater on Main.
 */
package app.playlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchFilterTask(
    private val viewModel: SearchViewModel,
    private val query: String
) {
    suspend fun run() {
        // Before any items are loaded, the result is empty and searchQuery keeps its old value.
        val creator = if (viewModel.items.value != null) {
            // A query extending the previous one only needs to narrow the previous results
            val source = if (
                query.length > 1 &&
                    viewModel.searchQuery.value.isNotEmpty() &&
                    query.startsWith(viewModel.searchQuery.value)
            ) {
                viewModel.mutableResults.value!!
            } else {
                viewModel.mutableItems.value!!
            }
            // Stored so the next call can test whether its query extends this one.
            viewModel.searchQuery.value = query
            source.filter { it.name2.contains(query, ignoreCase = true) }
        } else {
            emptyList()
        }

        withContext(Dispatchers.Main) {
            ListUpdater(viewModel, creator)
        }
    }
}
