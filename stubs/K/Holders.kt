// Holders for Compose foundation's pager under the short name "K": the state, the remembered
// state as compiled code asks for it, scrolling, the item provider, one interval and the page
// scope.
package K

import androidx.compose.foundation.lazy.layout.LazyInterval
import androidx.compose.foundation.lazy.layout.LazyIntervals
import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.foundation.pager.PagerScopeImpl
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer

typealias e_2 = PagerState

object L_2 {
    /** rememberPagerState(initialPage, pageCount) on [composer]. */
    @JvmStatic
    fun b(initialPage: Int, pageCount: Function0<*>, composer: Composer, changed: Int): PagerState {
        var state = composer.rememberedValue()
        if (state !is PagerState) {
            state = DefaultPagerState(initialPage, 0f) { (pageCount.invoke() as Number).toInt() }
            composer.updateRememberedValue(state)
        }
        return state
    }
}

object G_2 {
    /** Scrolls [state] to [page]. */
    @JvmStatic
    suspend fun s(state: PagerState, page: Int) = state.animateScrollToPage(page)
}

/** The item provider of a pager: b holds its intervals (b.D()). */
class w_2(@JvmField val b: LazyIntervals)

/** One interval of a pager: b is its page content. */
typealias p_2 = LazyInterval

/** The scope handed to each page. */
object A_2 {
    @JvmField val a = PagerScopeImpl
}
