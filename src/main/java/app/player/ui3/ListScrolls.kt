// The scroll coroutines that ScrollToItem and ScrollToRange launch, missing from the first commit:
// each scrolls the list to the index it was given.
package app.player.ui3

import H.A_2
import kotlinx.coroutines.CoroutineScope

/** Scrolls [target] to the item at [index] (ScrollToItem launches it for a valid index). */
class RefreshCoroutine(
    private val target: A_2,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        target.scrollToItem(index)
    }
}

/** Scrolls [target] so the item at [firstIndex] is the first shown (ScrollToRange centres with it). */
class ScrollToPageCoroutine(
    private val target: A_2,
    private val firstIndex: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        target.scrollToItem(firstIndex)
    }
}
