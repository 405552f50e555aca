package app.playlist

import app.extractor.PlaylistActivator
import app.model.ContentKind
import app.model.Link
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class EpisodeCollector(
    private val item: Link,
    private val viewModel: PlaylistViewModel,
    private val itemResult: MutableList<Link>,
    private val episode: Int,
    private val itemResultLabel: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val first = item.server
        val model = PlaylistActivator(item.url, null).extractData()
        for (itemResultModel in model.items)
            // Collectors for one category run in parallel on IO threads and share itemResult, so
            // each add holds its lock.
            synchronized(itemResult) {
                itemResult.add(
                    Link(
                        episode,
                        itemResultModel.url,
                        item.quality,
                        item.language,
                        itemResultModel.name,
                        itemResultLabel,
                        first,
                        ContentKind.SERIE,
                        model.headers,
                        item.order,
                    )
                )
            }
        // Sorted by server from a locked snapshot, taken on Main so that a later publish never holds
        // fewer links; each finishing collector republishes everything gathered so far.
        // LiveData values must be set on the main thread, so publishing switches to Main.
        withContext(Dispatchers.Main) {
            val sorted = viewModel.sortedCopy(itemResult)
            EpisodeResultPublisher(itemResult, viewModel, sorted)(this)
        }
    }
}
