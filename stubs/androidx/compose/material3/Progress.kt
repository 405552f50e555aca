// Stand-in for Compose material3's progress indicators and dividers: an indicator records a
// progress node (its value when it has one, "loading" otherwise); a divider records nothing.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.UiNode
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.applyModifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    strokeWidth: Dp = Dp(4f),
    trackColor: Color = Color.Unspecified,
    strokeCap: Any? = null,
) = showProgress(null, modifier, currentComposer)

@Composable
fun CircularProgressIndicator(
    progress: () -> Float,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    strokeWidth: Dp = Dp(4f),
    trackColor: Color = Color.Unspecified,
    strokeCap: Any? = null,
) = showProgress(progress(), modifier, currentComposer)

@Composable
fun LinearProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    trackColor: Color = Color.Unspecified,
    strokeCap: Any? = null,
) = showProgress(null, modifier, currentComposer)

@Composable
fun LinearProgressIndicator(
    progress: () -> Float,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    trackColor: Color = Color.Unspecified,
    strokeCap: Any? = null,
) = showProgress(progress(), modifier, currentComposer)

/** The compiled form of the indeterminate circular indicator: modifier, color, strokeWidth, trackColor, strokeCap. */
fun CircularProgressIndicator(
    modifier: Modifier?,
    color: Long,
    strokeWidth: Float,
    trackColor: Long,
    strokeCap: Int,
    composer: Composer,
    changed: Int,
    default: Int,
) = showProgress(null, if (default and 1 != 0) null else modifier, composer)

/** Records a progress node: a determinate one shows its fraction. */
fun showProgress(progress: Float?, modifier: Modifier?, composer: Composer) {
    val node = UiNode("progress")
    node.text = if (progress == null) "loading" else "${Math.round(progress * 100)}%"
    node.progress = progress
    applyModifier(node, modifier ?: Modifier)
    composer.recordNode(node) {}
}

@Composable
fun HorizontalDivider(modifier: Modifier = Modifier, thickness: Dp = Dp(1f), color: Color = Color.Unspecified) {}

@Composable
fun VerticalDivider(modifier: Modifier = Modifier, thickness: Dp = Dp(1f), color: Color = Color.Unspecified) {}

/** The compiled form of a divider: modifier, thickness, color. */
fun HorizontalDivider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) {}
