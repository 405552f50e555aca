/*
 * Builds a Scaffold whose top bar, floating action button and body are each wrapped as composable
 * lambdas. The states handed in are passed on to those children, so the top bar, the button and
 * the result pane all read and write the same query, toggle, title, view-mode and media-type
 * state.
 */
package app.ui6

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DrawerState
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.playlist.SettingsViewModel
import app.ui.common.FabContent

/**
 * Named `(DrawerState, Composer, Int) -> Unit` lambda that lays out a [Scaffold] with the
 * search top bar ([ScreenBody]), a floating action button and the result pane ([ListPaneContent]).
 */
class ScaffoldContent(
    private val queryState: MutableState<*>,
    private val toggleState: MutableState<*>,
    private val titleState: MutableState<*>,
    private val viewModeState: MutableState<*>,
    private val mediaTypeState: MutableState<*>,
    private val settings: SettingsViewModel,
    private val itemsState: MutableState<*>,
    private val fabState: MutableState<*>,
    private val modifier: Modifier,
    private val isLoading: MutableState<*>,
) : Function3<DrawerState, Composer, Int, Unit> {

    override fun invoke(drawerState: DrawerState, composer: Composer, intValue: Int) {
        // When the drawer-state bits are zero, composer.changed decides between 4 and 2. The
        // resulting i is later passed to ScreenBody as its changedFlags.
        val i = if ((intValue and 0xE) == 0) intValue or (if (composer.changed(drawerState)) 4 else 2) else intValue
        // Composition is skipped only when the masked flags equal 18 and the composer is skipping.
        if ((i and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The scaffold container is transparent, and its content color is taken from the
            // current theme's onBackground.
            val j = Color.Transparent
            val o = (composer.consume(LocalColorScheme) as ColorScheme).onBackground
            // The top bar receives i rather than intValue, so the change bits filled in above
            // reach it.
            val a = composableLambda(
                composer,
                401132943,
                true,
                ScreenBody(drawerState, queryState, toggleState, i, titleState, viewModeState, mediaTypeState, settings),
            )
            val a2 = composableLambda(
                composer,
                -1272819246,
                true,
                FabContent(mediaTypeState, titleState, itemsState, fabState, 4),
            )
            val content = composableLambda(
                composer,
                -633037670,
                true,
                ListPaneContent(modifier, isLoading, itemsState, toggleState, mediaTypeState, queryState, viewModeState),
            )
            // The top bar goes into the second slot, the floating action button into the fifth,
            // and the result pane into the content slot. The two colors sit between them.
            Scaffold(null, a, null, null, a2, 0, j, o, null, content, composer, 806903856, 301)
        }
    }
}
