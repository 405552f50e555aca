/*
 * Bundles several unrelated composable bodies behind one callable class: the kind field picks
 * which body invoke runs, and the four untyped slots are cast back to whatever that body expects.
 * The secondary constructors fix the kind and place their arguments into the slots in the order
 * the matching branch reads them, so what a slot holds depends on kind. The bodies cover a search
 * header row, a text-field cursor modifier, a subcompose layout, an info sheet, a list with faded
 * edges, a playlist menu, and hosting of animated content.
 */
package app.tvsearch

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentScopeImpl
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.AnimatedVisibilityScopeImpl
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.CursorAnimationState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.isUnspecified
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.tv.foundation.lazy.list.TvLazyColumn
import app.effects.VisibleContentDisposer
import app.lambdas.CursorDrawLambda
import app.layout.SubcomposeMeasureLambda
import app.lists.ListContentLambda
import app.model.Selection
import app.playlist.CategoryViewModel
import app.playlist.PlaylistInfo
import app.playlist.PlaylistViewModel
import app.playlist.menu.PlaylistMenuAction
import app.playlist.menu.PlaylistMenuItems
import app.playlistui.PlaylistIconLambda
import app.sheet.InfoSheet
import app.style.TextStyleHelper
import com.rallerel.model.Playlist

/**
 * The slots are stored as Any? so one class can carry the captured values of every body; a cast
 * failure in invoke means the slots were filled for a different kind than the one stored.
 */
class SearchContentLambda(
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val quaternary: Any?,
    private val kind: Int,                         // selects which of the bodies below runs
) {
    /**
     * Builds kind 3: dismissState goes to primary, visibleState to secondary, selection to
     * tertiary and info to quaternary, matching the reads in the info-sheet branch.
     */
    constructor(
        selection: Selection,
        info: PlaylistInfo?,
        dismissState: MutableState<*>,
        visibleState: MutableState<*>,
    ) : this(dismissState, visibleState, selection, info, 3)

    /**
     * Builds kind 2 with the state first; the content, measure and slot lambdas go to secondary
     * through quaternary, which are also the remember keys of that branch.
     */
    constructor(
        content: ComposableLambda,
        measure: Function2<*, *, *>,
        slot: Function4<*, *, *, *, *>,
        state: MutableState<*>,
    ) : this(state, content, measure, slot, 2)

    /**
     * Builds kind 5, placing expandedState first and onAction second so the menu branch can both
     * run the action and collapse the menu.
     */
    constructor(
        onAction: Function0<*>,
        expandedState: MutableState<*>,
        flags: Int,
        viewModel: PlaylistViewModel,
        playlist: Playlist,
    ) : this(expandedState, onAction, viewModel, playlist, 5)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(item: Any?): Any {
        // Kind 1 yields a Modifier for the caller to apply; every other branch emits UI and
        // returns Unit.
        return when (kind) {
            0 -> {
                // The search field and the three toggles are controlled: each shows the current
                // state value and writes back through its callback, and TvSearchColumnLambda reads
                // these same states to decide which sections to add.
                Row(
                    modifier = Modifier.padding(horizontal = 48.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    val queryState = primary as MutableState<String>
                    TextStyleHelper.searchField(queryState.value, { queryState.value = it })
                    Spacer(Modifier.weight(1f))
                    val showFirstState = secondary as MutableState<Boolean>
                    // Each toggle is given the state's current value as its shown value; only
                    // the callback writes the state.
                    TextStyleHelper.filterToggle("TV", showFirstState.value, { showFirstState.value = it })
                    // The second and third labels come from string resource ids, while the first
                    // toggle uses a fixed label.
                    val secondLabel = TextStyleHelper.string(2131820822)
                    val showSecondState = tertiary as MutableState<Boolean>
                    TextStyleHelper.filterToggle(secondLabel, showSecondState.value, { showSecondState.value = it })
                    val thirdLabel = TextStyleHelper.string(2131820949)
                    val showThirdState = quaternary as MutableState<Boolean>
                    TextStyleHelper.filterToggle(thirdLabel, showThirdState.value, { showThirdState.value = it })
                }
            }
            1 -> {
                val modifier = item as Modifier
                // Remembered so the blink phase survives recomposition until the effect below
                // restarts it.
                val cursorAnimation = remember { CursorAnimationState() }
                val cursorBrush = primary as Brush
                // a SolidColor brush with an unspecified color draws no cursor
                val isBrushSpecified = !(cursorBrush is SolidColor && cursorBrush.value.isUnspecified)
                val state = secondary as LegacyTextFieldState
                val value = tertiary as TextFieldValue
                // The cursor is drawn only when all four hold: the window is focused, the field is
                // focused, no range is selected, and the brush can draw; selecting 3 characters,
                // for example, makes the selection non-collapsed and hides the cursor.
                if (LocalWindowInfo.current.isWindowFocused && state.hasFocus && value.selection.collapsed && isBrushSpecified) {
                    // Keyed on text and selection, so each edit or caret move cancels the running
                    // blink and restarts it from fully visible.
                    LaunchedEffect(value.annotatedString, value.selection) {
                        cursorAnimation.snapToVisibleAndAnimate()
                    }
                    modifier.drawWithContent(
                        CursorDrawLambda(cursorAnimation, quaternary as OffsetMapping, value, state, cursorBrush, 2)
                    )
                } else {
                    Modifier
                }
            }
            2 -> {
                // The keys leave out primary, so replacing only the state object keeps the old
                // policy, while changing any of the three lambdas rebuilds it.
                val measurePolicy = remember(secondary, tertiary, quaternary) {
                    SubcomposeMeasureLambda(
                        primary as MutableState<*>,
                        secondary as ComposableLambda,
                        tertiary as Function2<*, *, *>,
                        quaternary as Function4<*, *, *, *, *>,
                        1,
                    )
                }
                SubcomposeLayout(measurePolicy = measurePolicy)
            }
            3 -> {
                val selection = tertiary as Selection
                val index = selection.index
                // The info may be null, and the count then falls back to 0.
                val info = quaternary as PlaylistInfo?
                val count = if (info != null) info.count else 0
                val visible = (secondary as MutableState<Boolean>).value
                val dismissState = primary as MutableState<Boolean>
                // Dismissing only clears dismissState; visibility is read from the other state at
                // the time of this composition.
                InfoSheet.content(
                    onDismiss = { dismissState.value = false },
                    index = index,
                    item = selection.item,
                    visible = visible,
                    count = count,
                )
            }
            4 -> {
                val scope = item as BoxScope
                // The column is emitted before the spacers, so inside the BoxScope the spacers
                // draw over its top and bottom edges.
                TvLazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(top = 12.dp, bottom = 120.dp),
                    content = ListContentLambda(
                        primary as MutableState<*>,
                        secondary as MutableState<*>,
                        tertiary as CategoryViewModel,
                        quaternary as MutableState<*>,
                        7,
                    ),
                )
                val background = MaterialTheme.colorScheme.background
                with(scope) {
                    // Top fade: a 16 dp band going from the background colour to transparent over
                    // the first rows.
                    Spacer(
                        Modifier.fillMaxWidth().height(16.dp)
                            .background(Brush.verticalGradient(listOf(background, Color.Transparent)))
                            .align(Alignment.TopCenter)
                    )
                    // With three evenly spaced stops, this 52 dp band stays transparent for its
                    // upper 26 dp and fades to the background over the lower 26 dp; the 120 dp
                    // bottom padding lets the last rows scroll above it.
                    Spacer(
                        Modifier.fillMaxWidth().height(52.dp)
                            .background(
                                Brush.verticalGradient(
                                    listOf(Color.Transparent, Color.Transparent, MaterialTheme.colorScheme.background)
                                )
                            )
                            .align(Alignment.BottomCenter)
                    )
                }
            }
            5 -> {
                val viewModel = tertiary as PlaylistViewModel
                val playlist = quaternary as Playlist
                val expandedState = primary as MutableState<Boolean>
                // The first and third items delegate to PlaylistMenuAction with selectors 0 and 1
                // and hand it the expanded state.
                DropdownMenuItem(
                    text = PlaylistMenuItems.firstLabel,
                    onClick = PlaylistMenuAction(viewModel, playlist, expandedState, 0),
                    leadingIcon = { PlaylistIconLambda(playlist, 19)() },
                )
                // The second item runs the caller's action first and then closes the menu by
                // clearing expandedState.
                val onAction = secondary as () -> Unit
                DropdownMenuItem(
                    text = PlaylistMenuItems.secondLabel,
                    onClick = {
                        onAction()
                        expandedState.value = false
                    },
                    leadingIcon = PlaylistMenuItems.secondIcon,
                )
                DropdownMenuItem(
                    text = PlaylistMenuItems.thirdLabel,
                    onClick = PlaylistMenuAction(viewModel, playlist, expandedState, 1),
                    leadingIcon = PlaylistMenuItems.thirdIcon,
                )
            }
            else -> {
                // Hosts one target of an AnimatedContent transition, with secondary as that
                // target's key.
                val visibilityScope = item as AnimatedVisibilityScope
                val currentlyVisible = primary as SnapshotStateList<Any?>
                val rootScope = tertiary as AnimatedContentTransitionScopeImpl<Any?>
                // Keyed on the visibility scope, so the disposer is registered once per child
                // scope; it receives the visible list, the key and the root scope.
                DisposableEffect(visibilityScope, VisibleContentDisposer(currentlyVisible, secondary, rootScope, 3))
                // Stores the child's animated target size under its key in the root scope's map,
                // so the root can look up each child's size.
                rootScope.targetSizeMap[secondary] = (visibilityScope as AnimatedVisibilityScopeImpl).targetSize
                // remember without keys gives each child one content scope for as long as it stays
                // composed.
                val contentScope = remember { AnimatedContentScopeImpl() }
                val content = quaternary as @Composable AnimatedContentScope.(Any?) -> Unit
                with(contentScope) {
                    content(secondary)
                }
            }
        }
    }
}
