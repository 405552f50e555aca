// Stand-in for Compose material3's Scaffold and top app bars: they compose their bars and their
// content in a container node; the content is handed the padding of the bars.
package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.internal.LayoutScopes
import androidx.compose.material3.internal.invokeContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: Any? = null,
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = MaterialTheme.colorScheme.contentColorFor(containerColor),
    contentWindowInsets: Any? = null,
    content: @Composable (PaddingValues) -> Unit,
) = showScaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, contentColor, content, currentComposer)

/** The same, with the colours given as packed Longs (as compiled code reads them from a scheme). */
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: Any? = null,
    containerColor: Long,
    contentColor: Long,
    contentWindowInsets: Any? = null,
    content: @Composable (PaddingValues) -> Unit,
) = showScaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, colorOf(contentColor), content, currentComposer)

/**
 * The compiled form: modifier, topBar, bottomBar, snackbarHost, floatingActionButton,
 * floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, content (a
 * (PaddingValues, Composer, Int) function), the composer, the changed bits and the defaults mask.
 */
fun Scaffold(
    modifier: Modifier?,
    topBar: Any?,
    bottomBar: Any?,
    snackbarHost: Any?,
    floatingActionButton: Any?,
    floatingActionButtonPosition: Int,
    containerColor: Color,
    contentColor: Color,
    contentWindowInsets: Any?,
    content: Any?,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val scheme = composer.consume(LocalColorScheme)
    val container = if (default and 64 != 0) scheme.background else containerColor
    val onContainer = if (default and 128 != 0) scheme.contentColorFor(container) else contentColor
    showScaffold(
        if (default and 1 != 0) null else modifier, topBar, bottomBar, snackbarHost, floatingActionButton,
        onContainer, content, composer,
    )
}

/** The same compiled form with the colours as packed Longs. */
fun Scaffold(
    modifier: Modifier?,
    topBar: Any?,
    bottomBar: Any?,
    snackbarHost: Any?,
    floatingActionButton: Any?,
    floatingActionButtonPosition: Int,
    containerColor: Long,
    contentColor: Long,
    contentWindowInsets: Any?,
    content: Any?,
    composer: Composer,
    changed: Int,
    default: Int,
) = Scaffold(
    modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
    colorOf(containerColor), colorOf(contentColor), contentWindowInsets, content, composer, changed, default,
)

/** The padding a scaffold hands its content; nothing is measured, so it is none. */
private val noPadding: PaddingValues = PaddingValues(Dp(0f))

/** Records a scaffold: the top bar, the content, the bottom bar, the button and the snackbar host. */
fun showScaffold(
    modifier: Modifier?,
    topBar: Any?,
    bottomBar: Any?,
    snackbarHost: Any?,
    floatingActionButton: Any?,
    contentColor: Color,
    content: Any?,
    composer: Composer,
) {
    showContainer("scaffold", null, true, modifier, contentColor, {
        invokeContent(topBar, composer)
        invokeContent(content, composer, noPadding)
        invokeContent(bottomBar, composer)
        invokeContent(floatingActionButton, composer)
        invokeContent(snackbarHost, composer)
    }, composer, null)
}

@Composable
fun TopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable () -> Unit = {},
    windowInsets: Any? = null,
    colors: Any? = null,
    scrollBehavior: Any? = null,
) = showTopBar(title, modifier, navigationIcon, actions, currentComposer)

@Composable
fun CenterAlignedTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable () -> Unit = {},
    windowInsets: Any? = null,
    colors: Any? = null,
    scrollBehavior: Any? = null,
) = showTopBar(title, modifier, navigationIcon, actions, currentComposer)

/** Records a top bar: the navigation icon, the title, then the actions (in a row). */
fun showTopBar(title: Any?, modifier: Modifier?, navigationIcon: Any?, actions: Any?, composer: Composer) {
    emitNode("topbar", modifier ?: Modifier, composer) {
        invokeContent(navigationIcon, composer)
        invokeContent(title, composer)
        invokeContent(actions, composer, LayoutScopes.row)
    }
}
