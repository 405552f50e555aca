// Stand-in for Compose material3's tabs: a tab row composes its tabs in a row node; each tab is a
// control labelled by its texts whose check shows whether it is the selected one.
package androidx.compose.material3

import androidx.compose.material3.internal.LayoutScopes
import androidx.compose.material3.internal.invokeContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Where a tab sits in its row; nothing is measured, so only the order is known. */
class TabPosition(val left: Dp, val width: Dp) {
    val right: Dp get() = left + width
}

@Composable
fun TabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    indicator: @Composable (List<TabPosition>) -> Unit = {},
    divider: @Composable () -> Unit = {},
    tabs: @Composable () -> Unit,
) = showTabRow(modifier, tabs, currentComposer)

@Composable
fun ScrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    edgePadding: Dp = Dp(52f),
    indicator: @Composable (List<TabPosition>) -> Unit = {},
    divider: @Composable () -> Unit = {},
    tabs: @Composable () -> Unit,
) = showTabRow(modifier, tabs, currentComposer)

@Composable
fun Tab(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    selectedContentColor: Color = Color.Unspecified,
    unselectedContentColor: Color = Color.Unspecified,
    interactionSource: Any? = null,
) = showTab(selected, onClick, modifier, enabled, icon, text, currentComposer)

@Composable
fun Tab(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selectedContentColor: Color = Color.Unspecified,
    unselectedContentColor: Color = Color.Unspecified,
    interactionSource: Any? = null,
    content: @Composable () -> Unit,
) = showTab(selected, onClick, modifier, enabled, null, content, currentComposer)

/** Records a row of tabs. */
fun showTabRow(modifier: Modifier?, tabs: Any?, composer: Composer) {
    emitNode("tabs", modifier ?: Modifier, composer) { invokeContent(tabs, composer) }
}

/** Records a tab: a control that [onClick] presses; its check shows whether it is selected. */
@Suppress("UNCHECKED_CAST")
fun showTab(selected: Boolean, onClick: Any?, modifier: Modifier?, enabled: Boolean, icon: Any?, content: Any?, composer: Composer) {
    emitNode("tab", modifier ?: Modifier, composer, configure = {
        this.onClick = { (onClick as? Function0<Any?>)?.invoke() }
        this.checked = selected
        this.enabled = this.enabled && enabled
    }) {
        invokeContent(icon, composer)
        invokeContent(content, composer, LayoutScopes.column)
    }
}
