/*
 * Holds untyped arguments and, when invoked as a composable, casts them to the parameter types of
 * one of two composables chosen by kind. Kind 0 forwards them in order to PlayerControls as a
 * MediaInfo, a PlayerController and five no-argument callbacks. Any other kind forwards them to
 * AnimatedContent. The casts are unchecked, so whoever builds the wrapper must pass values whose
 * types match the branch its kind selects.
 */
package app.panel

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.lazy.ui.PlayerControls
import app.model.MediaInfo
import app.player.PlayerController

class ComposeWrapper(
    private val subject: Any?,
    private val target: Any?,
    private val primaryAction: Function<*>,
    private val option: Any?,
    private val extra: Any?,
    private val secondaryAction: Function<*>,
    private val content: Function<*>,
    private val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> PlayerControls(
                subject as MediaInfo,
                target as PlayerController,
                primaryAction as () -> Unit,
                option as () -> Unit,
                extra as () -> Unit,
                secondaryAction as () -> Unit,
                content as () -> Unit,
            )
            else -> AnimatedContent(
                subject,
                target as Modifier,
                primaryAction as AnimatedContentTransitionScope<Any?>.() -> ContentTransform,
                option as Alignment,
                extra as String,
                secondaryAction as (Any?) -> Any?,
                content as @Composable AnimatedContentScope.(Any?) -> Unit,
            )
        }
    }
}
