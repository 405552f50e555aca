/*
 * Fills a container with a horizontal pager driven by the stored pager state, and hands every
 * other stored value on to a page lambda that draws each page.
 */
package app.banner

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.model.BadgeSpec

/**
 * Container content that shows a horizontal pager whose pages are drawn by [PagerPageLambda].
 */
class PagerContainerLambda(
    val pagerState: PagerState,
    val mode: Preferences,
    val columns: Int,
    val style: app.playlist.FavoritesViewModel,
    val items: app.cast.CastManager,
    val changedBits: Int,
    val pages: MutableState<List<BadgeSpec>>,
    val pageItems: State<List<Bundle>>,
    val enabledState: MutableState<Boolean?>,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, c: Composer, changed: Int) {
        // A new PagerPageLambda is built on each call; it gets the page list and the shared items
        // state, and draws whichever page index the pager asks for.
        HorizontalPager(
            state = pagerState,
            content = PagerPageLambda(
                mode,
                columns,
                style,
                items,
                changedBits,
                pages,
                pageItems,
                enabledState,
            ),
        )
    }
}
