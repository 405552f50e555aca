package app.playlist

import app.model.Serie
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchFilterContinuation(query: String, viewModel: CategoryViewModel3) {
    val normalizedQuery = query
        .replace("á", "a")
        .replace("é", "e")
        .replace("í", "i")
        .replace("ó", "o")
        .replace("ú", "u")

    // Nothing loaded yet yields an empty result, and the stored query stays unchanged.
    val filteredItems = if (viewModel.mutableAllItems.value != null) {
        val items = mutableListOf<Serie>()
        // A refinement extends a previous query of two or more characters, so only the earlier
        // filtered results are searched instead of the full list.
        val isRefinement = viewModel.searchQuery.length > 1 &&
            normalizedQuery.startsWith(viewModel.searchQuery) &&
            viewModel.filteredItems.value != null

        val source = if (isRefinement) viewModel.mutableFilteredItems.value!! else viewModel.mutableAllItems.value!!
        for (item in source) {
            // Single-character queries over the full list match names without folding accents.
            if (!isRefinement && normalizedQuery.length == 1) {
                if (item.name.contains(normalizedQuery, true)) items.add(item)
            } else if (
                item.name.replace("á", "a").replace("é", "e").replace("í", "i").replace("ó", "o").replace("ú", "u")
                    .contains(normalizedQuery, true)
            ) {
                items.add(item)
            }
        }
        // Stored after filtering so the next call can tell whether it is a refinement.
        viewModel.searchQuery = normalizedQuery
        items
    } else {
        emptyList()
    }

    withContext(Dispatchers.Main) { ItemsStateSync2(viewModel, filteredItems) }
}
