// Stand-in for Compose foundation's pagers and their state. Nothing is swiped here: a pager
// composes the page its state is on (in a group keyed by the page's key), and the state moves
// when the code scrolls it.
package androidx.compose.foundation.pager

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.layout.invokeItemContent
import androidx.compose.foundation.lazy.layout.LazyInterval
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode
import androidx.compose.ui.unit.Dp

interface PagerScope

object PagerScopeImpl : PagerScope

/** One page the pager shows: only the current page here. */
interface PageInfo {
    val index: Int
    val key: Any
    val offset: Int
}

interface PagerLayoutInfo {
    val visiblePages: List<PageInfo>
}

private data class ShownPage(override val index: Int, override val key: Any, override val offset: Int = 0) : PageInfo

abstract class PagerState(currentPage: Int = 0, currentPageOffsetFraction: Float = 0f) : ScrollableState {
    init {
        require(currentPageOffsetFraction in -0.5f..0.5f) { "currentPageOffsetFraction $currentPageOffsetFraction is not within the range -0.5 to 0.5" }
    }

    private val page = mutableIntStateOf(currentPage)
    private val offsetFraction = mutableFloatStateOf(currentPageOffsetFraction)

    abstract val pageCount: Int

    val currentPage: Int get() = page.intValue
    val currentPageOffsetFraction: Float get() = offsetFraction.floatValue
    val settledPage: Int get() = currentPage
    val firstVisiblePage: Int get() = currentPage
    val firstVisiblePageOffset: Int get() = 0
    val layoutInfo: PagerLayoutInfo
        get() = object : PagerLayoutInfo {
            override val visiblePages: List<PageInfo> = if (pageCount > 0) listOf(ShownPage(currentPage, currentPage)) else emptyList()
        }
    val targetPage: Int get() = currentPage
    /**
     * Always false here; the library reports true while a scroll runs.
     */
    override val isScrollInProgress: Boolean get() = false
    override val canScrollForward: Boolean get() = currentPage < pageCount - 1
    override val canScrollBackward: Boolean get() = currentPage > 0

    suspend fun scrollToPage(page: Int, pageOffsetFraction: Float = 0f) {
        require(pageOffsetFraction in -0.5f..0.5f) { "pageOffsetFraction $pageOffsetFraction is not within the range -0.5 to 0.5" }
        this.page.intValue = if (pageCount > 0) page.coerceIn(0, pageCount - 1) else 0
        offsetFraction.floatValue = pageOffsetFraction
    }

    /**
     * Jumps at once and ignores animationSpec, unlike the library, which animates the scroll.
     */
    suspend fun animateScrollToPage(page: Int, pageOffsetFraction: Float = 0f, animationSpec: AnimationSpec<Float>? = null) =
        scrollToPage(page, pageOffsetFraction)

    /**
     * Ignores delta and consumes nothing, so gestures never move this pager; the library's state
     * scrolls by the delta.
     */
    override fun dispatchRawDelta(delta: Float): Float = 0f
}

/** A pager state whose page count comes from [pageCountProvider]. */
class DefaultPagerState(currentPage: Int, currentPageOffsetFraction: Float, private val pageCountProvider: () -> Int) :
    PagerState(currentPage, currentPageOffsetFraction) {
    override val pageCount: Int get() = pageCountProvider()
}

/**
 * Keeps the first pageCount lambda and is not saved across recreation, unlike the library, which
 * stores the newest lambda on each recomposition and uses rememberSaveable.
 */
fun rememberPagerState(initialPage: Int = 0, initialPageOffsetFraction: Float = 0f, pageCount: () -> Int): PagerState =
    remember { DefaultPagerState(initialPage, initialPageOffsetFraction, pageCount) }

/** A pager of [kind] on [composer]: the current page's content, in a group keyed by its key. */
@Suppress("UNCHECKED_CAST")
fun pager(kind: String, state: PagerState, modifier: Modifier, key: ((Int) -> Any)?, content: Any?, composer: Composer) {
    emitNode(kind, modifier, composer, groupKey = content?.javaClass ?: kind) {
        val count = state.pageCount
        if (count > 0) {
            val page = state.currentPage.coerceIn(0, count - 1)
            composer.startMovableGroup(0x2b3c4d, key?.invoke(page) ?: page)
            invokeItemContent(LazyInterval(count, key, { null }, content, true), PagerScopeImpl, page, composer)
            composer.endMovableGroup()
        }
    }
}

/**
 * Ignores padding, page size, spacing, alignment, fling, beyondViewportPageCount, user scroll and
 * reverse layout, which the library applies.
 */
fun HorizontalPager(
    state: PagerState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues? = null,
    pageSize: Any? = null,
    beyondViewportPageCount: Int = 0,
    pageSpacing: Dp = Dp(0f),
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    flingBehavior: FlingBehavior? = null,
    userScrollEnabled: Boolean = true,
    reverseLayout: Boolean = false,
    key: ((index: Int) -> Any)? = null,
    pageContent: PagerScope.(page: Int) -> Unit,
) = pager("horizontalPager", state, modifier, key, pageContent, currentComposer)

/** HorizontalPager with page content in compiled form (scope, page, composer, changed). */
fun HorizontalPager(
    state: PagerState,
    modifier: Modifier = Modifier,
    key: ((index: Int) -> Any)? = null,
    content: Function4<PagerScope, Int, Composer, Int, Unit>,
) = pager("horizontalPager", state, modifier, key, content, currentComposer)

fun VerticalPager(
    state: PagerState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues? = null,
    pageSize: Any? = null,
    beyondViewportPageCount: Int = 0,
    pageSpacing: Dp = Dp(0f),
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    flingBehavior: FlingBehavior? = null,
    userScrollEnabled: Boolean = true,
    reverseLayout: Boolean = false,
    key: ((index: Int) -> Any)? = null,
    pageContent: PagerScope.(page: Int) -> Unit,
) = pager("verticalPager", state, modifier, key, pageContent, currentComposer)
