// Stand-in for Compose material3's ListItem and Badge: a list item records its slots in order
// (leading, overline, headline, supporting, trailing) in one node; it becomes a control when its
// modifier makes it clickable. A badge records its content.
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

@Composable
fun ListItem(
    headlineContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    overlineContent: (@Composable () -> Unit)? = null,
    supportingContent: (@Composable () -> Unit)? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    colors: Any? = null,
    tonalElevation: Dp = Dp(0f),
    shadowElevation: Dp = Dp(0f),
) {
    val composer = currentComposer
    emitNode("listitem", modifier, composer) {
        invokeContent(leadingContent, composer)
        invokeContent(overlineContent, composer)
        invokeContent(headlineContent, composer)
        invokeContent(supportingContent, composer)
        invokeContent(trailingContent, composer)
    }
}

@Composable
fun Badge(
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    content: (@Composable () -> Unit)? = null,
) = showContainer("badge", null, true, modifier, contentColor, content, currentComposer, LayoutScopes.row)

/** The compiled form of Badge: modifier, containerColor, contentColor, content (a (RowScope, Composer, Int) function). */
fun Badge(modifier: Modifier?, containerColor: Long, contentColor: Long, content: Any?, composer: Composer, changed: Int) =
    showContainer("badge", null, true, modifier, Color.Unspecified, content, composer, LayoutScopes.row)
