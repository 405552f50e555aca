/*
 * Implements a three-argument function that dispatches on caseIndex to one of three composable
 * bodies, all sharing the same label, view model and two mutable states. Case 2 builds a Scaffold
 * for a DrawerState, and its content slot is a new instance with case 1. Case 1 centres a padded
 * box whose content is another instance with case 0. Case 0 shows either the add-playlist screen
 * or the item list, depending on expandedState, so one call on the outermost instance unfolds
 * through all three levels.
 */
package app.ui6

import Y.Q_2
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ContentLambda
import app.player.ui2.PlayerComposables
import app.player.ui3.ComposeCallbacks
import app.player.ui3.OnAction
import app.playlist.PlaylistViewModel2
import app.ui.compose3.UiHelpers
import app.ui.playlist.PlaylistComposables
import v0.u_2

class NavDrawerContentLambda(
    val label: String,
    // change flags of the enclosing composable, handed on to the nested instances
    val contentFlags: Int,
    val content: PlaylistViewModel2,
    val expandedState: MutableState<Boolean>,
    val itemsState: MutableState<List<Any?>?>,
    val caseIndex: Int
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * p1 is cast to the type the chosen case expects, so another type throws ClassCastException.
     * p2 is never read, and only the default branch reads p3, as the change flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (caseIndex) {
            0 -> OptionListWindow(p1 as BoxScope)
            1 -> DefaultLayoutOptions(p1 as PaddingValues)
            else -> NavDrawerContent(p1 as DrawerState, p3 as Int)
        }
    }

    @Composable
    private fun OptionListWindow(
        boxScope: BoxScope
    ) {
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            if (expandedState.value) {
                // When expanded, the add-playlist screen gets a ComposeCallbacks built from case
                // 4, the view model and expandedState.
                PlaylistComposables.addPlaylistScreen(
                    null,
                    label,
                    0,
                    ComposeCallbacks(4, content, expandedState)
                )
            } else {
                // Keying remember on the state object keeps one OnAction per expandedState
                // instance across recompositions rather than building a new one each time.
                val onAction = remember(expandedState) {
                    OnAction(9, expandedState)
                }
                // itemsState must hold a list whenever expandedState is false; a null there throws
                // NullPointerException.
                val value = itemsState.value!!
                PlayerComposables.ItemList(
                    Modifier.align(Alignment.End),
                    value,
                    content,
                    onAction
                )
            }
        }
    }

    @Composable
    private fun DefaultLayoutOptions(
        paddings: PaddingValues
    ) {
        // The Scaffold's inner padding is applied first, then another 16 dp on top.
        val modifier = Modifier.padding(paddings).padding(top = 16.dp)
        UiHelpers.CenteredBox(
            modifier,
            rememberComposableLambda(
                -949000530,
                true,
                NavDrawerContentLambda(label, contentFlags, content, expandedState, itemsState, 0)
            )
        )
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun NavDrawerContent(
        drawerState: DrawerState,
        flags: Int
    ) {
        // The top bar is ContentLambda case 21, given the incoming flags and the drawer state. The
        // content slot is this class with caseIndex 1, which receives the Scaffold's PaddingValues
        // and leads into DefaultLayoutOptions.
        Scaffold(
            topBar = rememberComposableLambda(
                996769051,
                true,
                ContentLambda(flags, 21, drawerState)
            ) as @Composable () -> Unit,
            containerColor = u_2.j,
            contentColor = Q_2.a.current.o,
            content = rememberComposableLambda(
                -2068134096,
                true,
                NavDrawerContentLambda(label, contentFlags, content, expandedState, itemsState, 1)
            ) as @Composable (PaddingValues) -> Unit
        )
    }
}
