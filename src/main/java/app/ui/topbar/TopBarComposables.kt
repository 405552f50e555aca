// The search page's top bar (app.ui.topbar.TopBarComposables.SearchTopBar), missing from the first
// commit; app/ui6/ScreenBody calls it, and the restart lambda app/ui/search/SearchFieldContent names
// it components.TopBars.SearchTopBar. Its arguments, as the callers pass them: the title, the
// drawer it opens, the query's change callback, whether the media type is TV, whether the lists
// are a grid, the view mode switch, a flag, and the toggle's change callback. Its body is lost: it
// records a node with the title it is given as its text.
package app.ui.topbar

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.emitNode
import androidx.compose.ui.emitText

object TopBarComposables {
    /** Bit i of [defaults] leaves argument i at its default (null or false). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun SearchTopBar(
        title: String?,
        drawerState: DrawerState?,
        onQueryChange: Function1<*, *>?,
        isTv: Boolean,
        isGrid: Boolean,
        onViewModeChange: Function0<*>?,
        flag: Boolean,
        onToggle: Function1<*, *>?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val shownTitle = if (defaults and 1 != 0) null else title
        emitNode("SearchTopBar", composer = composer) {
            if (shownTitle != null) emitText(shownTitle, composer = composer)
        }
    }
}
