package app.playlist

import app.extractor.PlaylistActivator
import app.model.ContentKind
import app.model.Link
import app.model.Movie
import app.server.SourceFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MovieItemsLoader(
    private val item: Link,
    private val viewModel: PlaylistViewModel,
    private val itemsCategory: MutableList<Link>,
    private val category: Movie?,
    private val itemId: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        var serverName = item.server
        // Server lookup is by exact name; an unknown server leaves the name as is and passes null
        // to the extractor.
        val server = SourceFilter.servers.firstOrNull { it.name == serverName }
        // A configured alias replaces the server name
        if (server != null) {
            val alias = server.alias
            // An empty alias keeps the original server name.
            if (alias.length > 0) {
                serverName = alias
            }
        }
        val model = PlaylistActivator(item.url, server).extractData()
        for (itemResultModel in model.items) {
            // Sibling loaders add to the same list from other IO threads, so the add holds its
            // lock.
            synchronized(itemsCategory) {
                itemsCategory.add(
                    Link(
                        itemId,
                        itemResultModel.url,
                        item.quality,
                        item.language,
                        itemResultModel.name,
                        category?.name ?: "",
                        serverName,
                        ContentKind.MOVIE,
                        model.headers,
                        item.order,
                        itemResultModel.direct,
                    )
                )
            }
        }
        // Each finishing loader publishes the full list so far, sorted by server; results grow as
        // loaders complete. The copy is taken on Main, so a later publish never holds fewer links.
        withContext(Dispatchers.Main) {
            val sorted = viewModel.sortedCopy(itemsCategory)
            // MovieResultPublisher runs on Main because it feeds LiveData.
            MovieResultPublisher(itemsCategory, viewModel, sorted)(this)
        }
    }
}
