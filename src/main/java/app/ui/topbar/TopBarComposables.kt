// The search page's top bar (app.ui.topbar.TopBarComposables.SearchTopBar), missing from the first
// commit; app/ui6/ScreenBody calls it, and the restart lambda app/ui/search/SearchFieldContent names
// it components.TopBars.SearchTopBar. Its arguments, as the callers pass them: the title, the
// drawer it opens, the query's change callback, whether the media type is TV, whether the lists
// are a grid, the view mode switch, a flag, and the toggle's change callback. Written from them:
// the menu button (opening the drawer), the title, the search field (the query goes to its
// callback as it is typed) and the grid/list switch, with the first commit's icons.
package app.ui.topbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DrawerState
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.ui.search.ReopenIfClosedSuspend
import app.ui.search.TopBarIcons
import app.ui.search.ViewToggleContent
import kotlinx.coroutines.launch

object TopBarComposables {
    /** Bit i of [defaults] leaves argument i at its default (null or false). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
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
        composer.startRestartGroup(-1413009128)
        val shownTitle = if (defaults and 1 != 0) null else title
        val scope = rememberCoroutineScope()
        val query = remember { mutableStateOf("") }
        Column(modifier = Modifier.fillMaxWidth()) {
            Row {
                if (drawerState != null) {
                    IconButton(onClick = { scope.launch { ReopenIfClosedSuspend(drawerState)(this) } }) {
                        TopBarIcons.MENU_ICON.invoke(currentComposer, 0)
                    }
                }
                if (shownTitle != null) Text(text = shownTitle, style = MaterialTheme.typography.titleLarge)
                if (onViewModeChange != null) {
                    // The icon shows the layout a press switches to.
                    IconButton(onClick = { onViewModeChange.invoke() }) {
                        ViewToggleContent(!isGrid, 0).invoke(currentComposer, 0)
                    }
                }
            }
            OutlinedTextField(
                value = query.value,
                onValueChange = {
                    query.value = it
                    (onQueryChange as Function1<String, Any?>?)?.invoke(it)
                },
                modifier = Modifier.fillMaxWidth(),
                leadingIcon = { TopBarIcons.SEARCH_ICON.invoke(currentComposer, 0) },
                singleLine = true,
            )
        }
        composer.endRestartGroup()
    }
}
