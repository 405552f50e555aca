// Stand-in for Compose material3's navigation drawer: the state opens and closes (a state change
// that recomposes), the drawer composes its sheet only while open, its items are controls.
package androidx.compose.material3

import androidx.compose.material3.internal.AnchoredState
import androidx.compose.material3.internal.LayoutScopes
import androidx.compose.material3.internal.invokeContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

typealias DrawerValue = Y.k0

class DrawerState(initialValue: DrawerValue, confirmStateChange: (DrawerValue) -> Boolean = { true }) {
    /** The drawer's resting value; "a" in the compiled code. */
    @JvmField
    val a: AnchoredState<DrawerValue> =
        AnchoredState(initialValue, mapOf(DrawerValue.Closed to -1f, DrawerValue.Open to 0f), confirmStateChange)

    val currentValue: DrawerValue get() = a.currentValue
    val targetValue: DrawerValue get() = a.targetValue
    val isOpen: Boolean get() = currentValue == DrawerValue.Open
    val isClosed: Boolean get() = currentValue == DrawerValue.Closed
    // Always false: the moves below happen at once, whereas material3 animates them.
    val isAnimationRunning: Boolean get() = false
    // Gives the anchor value (-1 closed, 0 open), where material3 gives a pixel offset.
    val currentOffset: Float get() = a.anchors.a[currentValue] ?: 0f

    suspend fun open() { a.moveTo(DrawerValue.Open) }
    suspend fun close() { a.moveTo(DrawerValue.Closed) }
    suspend fun animateTo(targetValue: DrawerValue, anim: Any? = null) { a.moveTo(targetValue) }
    suspend fun snapTo(targetValue: DrawerValue) { a.moveTo(targetValue) }
}

/**
 * Uses remember where material3 uses rememberSaveable, so after activity re-creation the state
 * restarts from initialValue.
 */
@Composable
fun rememberDrawerState(initialValue: DrawerValue, confirmStateChange: (DrawerValue) -> Boolean = { true }): DrawerState =
    remember { DrawerState(initialValue, confirmStateChange) }

/** The compiled form: the state is kept in the caller's next slot. */
@Suppress("UNCHECKED_CAST")
fun rememberDrawerState(
    initialValue: DrawerValue,
    confirmStateChange: Any?,
    composer: Composer,
    changed: Int,
    default: Int,
): DrawerState = composer.cache(false) {
    val confirm = if (default and 2 != 0 || confirmStateChange == null) { _: DrawerValue -> true }
    else { value: DrawerValue -> (confirmStateChange as Function1<Any?, Any?>).invoke(value) as Boolean }
    DrawerState(initialValue, confirm)
}

/**
 * Unlike material3, the sheet is recorded only while open and scrimColor is ignored. A swipe can
 * open a closed drawer but never close an open one.
 */
@Composable
fun ModalNavigationDrawer(
    drawerContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed),
    gesturesEnabled: Boolean = true,
    scrimColor: Color = Color.Unspecified,
    content: @Composable () -> Unit,
) = showDrawer(drawerContent, modifier, drawerState, content, currentComposer, gesturesEnabled)

/** The compiled form: drawerContent, modifier, drawerState, gesturesEnabled, scrimColor, content. */
fun ModalNavigationDrawer(
    drawerContent: Any?,
    modifier: Modifier?,
    drawerState: DrawerState?,
    gesturesEnabled: Boolean,
    scrimColor: Long,
    content: Any?,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val state = if (default and 4 != 0 || drawerState == null) rememberDrawerState(DrawerValue.Closed, null, composer, 0, 2) else drawerState
    showDrawer(drawerContent, if (default and 2 != 0) null else modifier, state, content, composer, gesturesEnabled || default and 8 != 0)
}

/** Records the content, then the drawer's sheet while the drawer is open; a swipe opens a closed one. */
fun showDrawer(drawerContent: Any?, modifier: Modifier?, drawerState: DrawerState, content: Any?, composer: Composer, gestures: Boolean = true) {
    val swipe = if (gestures && drawerState.isClosed) ({ drawerState.a.moveTo(DrawerValue.Open); Unit }) else null
    emitNode("drawer-host", modifier ?: Modifier, composer, configure = { onSwipe = swipe }) {
        emitNode("content", Modifier, composer) { invokeContent(content, composer) }
        if (drawerState.isOpen) {
            emitNode("drawer", Modifier, composer) { invokeContent(drawerContent, composer) }
        }
    }
}

/**
 * Shape, container colour, elevation and insets are ignored here, though material3 draws them;
 * only the content colour is passed on.
 */
@Composable
fun ModalDrawerSheet(
    modifier: Modifier = Modifier,
    drawerShape: Shape? = null,
    drawerContainerColor: Color = Color.Unspecified,
    drawerContentColor: Color = Color.Unspecified,
    drawerTonalElevation: Dp = Dp(0f),
    windowInsets: Any? = null,
    content: @Composable () -> Unit,
) = showContainer("drawer-sheet", null, true, modifier, drawerContentColor, content, currentComposer, LayoutScopes.column)

/** The compiled form: modifier, shape, container and content colours, elevation, insets, content. */
fun ModalDrawerSheet(
    modifier: Modifier?,
    drawerShape: Any?,
    drawerContainerColor: Long,
    drawerContentColor: Long,
    drawerTonalElevation: Float,
    windowInsets: Any?,
    content: Any?,
    composer: Composer,
    changed: Int,
    default: Int,
) = showContainer(
    "drawer-sheet", null, true, if (default and 1 != 0) null else modifier,
    if (default and 8 != 0) Color.Unspecified else colorOf(drawerContentColor), content, composer, LayoutScopes.column,
)

/** The colours of a drawer item in its two states. */
class NavigationDrawerItemColors(
    val selectedIconColor: Color,
    val unselectedIconColor: Color,
    val selectedTextColor: Color,
    val unselectedTextColor: Color,
    val selectedContainerColor: Color,
    val unselectedContainerColor: Color,
    val selectedBadgeColor: Color,
    val unselectedBadgeColor: Color,
) {
    fun textColor(selected: Boolean): Color = if (selected) selectedTextColor else unselectedTextColor
}

object NavigationDrawerItemDefaults {
    @Composable
    fun colors(
        selectedContainerColor: Color = MaterialTheme.colorScheme.secondaryContainer,
        unselectedContainerColor: Color = Color.Transparent,
        selectedIconColor: Color = MaterialTheme.colorScheme.onSecondaryContainer,
        unselectedIconColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
        selectedTextColor: Color = MaterialTheme.colorScheme.onSecondaryContainer,
        unselectedTextColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
        selectedBadgeColor: Color = selectedTextColor,
        unselectedBadgeColor: Color = unselectedTextColor,
    ): NavigationDrawerItemColors = NavigationDrawerItemColors(
        selectedIconColor, unselectedIconColor, selectedTextColor, unselectedTextColor,
        selectedContainerColor, unselectedContainerColor, selectedBadgeColor, unselectedBadgeColor,
    )
}

/**
 * shape, colors and interactionSource are ignored, whereas material3 colours the item's container,
 * icon and text from colors according to selected.
 */
@Composable
fun NavigationDrawerItem(
    label: @Composable () -> Unit,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    badge: (@Composable () -> Unit)? = null,
    shape: Shape? = null,
    colors: NavigationDrawerItemColors? = null,
    interactionSource: Any? = null,
) = showItem(label, selected, onClick, modifier, icon, badge, currentComposer)

/** The compiled form: label, selected, onClick, modifier, icon, badge, shape, colors, interactionSource. */
fun NavigationDrawerItem(
    label: Any?,
    selected: Boolean,
    onClick: Any?,
    modifier: Modifier?,
    icon: Any?,
    badge: Any?,
    shape: Any?,
    colors: Any?,
    interactionSource: Any?,
    composer: Composer,
    changed: Int,
    default: Int,
) = showItem(label, selected, onClick, if (default and 8 != 0) null else modifier, icon, badge, composer)

/** Records an item: a control that [onClick] presses, labelled by its texts; [selected] shows as its check. */
@Suppress("UNCHECKED_CAST")
fun showItem(label: Any?, selected: Boolean?, onClick: Any?, modifier: Modifier?, leading: Any?, trailing: Any?, composer: Composer) {
    emitNode("item", modifier ?: Modifier, composer, configure = {
        if (onClick != null) this.onClick = { (onClick as Function0<Any?>).invoke() }
        if (selected != null) checked = selected
    }) {
        invokeContent(leading, composer)
        invokeContent(label, composer)
        invokeContent(trailing, composer)
    }
}
