/*
 * Two composable bodies share one class, with the kind field choosing between them. Kind 0 reads
 * title, view mode, media type, query and toggle state to compose the search top bar, and keeps
 * the query and toggle callbacks in remembered slots. Kind 1 reuses the same untyped fields to
 * hold the arguments of an animated enter/exit block and casts them back when invoked. The slot a
 * value occupies therefore depends on the constructor used. Changing either the constructor
 * mapping or the casts in invoke without changing the other breaks the pairing.
 */
package app.ui6

import androidx.compose.animation.AnimatedEnterExitImpl
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.dispatch3.StateCallback
import app.model.ViewMode
import app.player.ui2.PlayerComposables
import app.playlist.SettingsViewModel
import app.ui.topbar.TopBarComposables
import app.ui5.ValueCallback

/**
 * `(Composer, Int) -> Unit` lambdas.
 *
 *   kind 0 — search top bar; the title falls back to a string resource when it is empty
 *   kind 1 — restart lambda of an animated enter/exit block; its arguments are kept in the
 *            same slots, in call order
 */
class ScreenBody private constructor(
    private val kind: Int,
    private val drawerState: Any?,
    private val queryState: Any?,
    private val toggleState: Any?,
    private val titleState: Any?,
    private val mediaTypeState: Any?,
    private val viewModeState: Any?,
    private val settings: Any?,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Maps the values into slots in this order: transition into drawerState, visibility into
     * queryState, modifier into toggleState, enter into titleState, exit into mediaTypeState,
     * dispose check into viewModeState, and content into settings.
     */
    constructor(
        transition: Transition<*>,
        visible: Function1<*, *>,
        modifier: Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        shouldDispose: Function2<*, *, *>,
        content: ComposableLambda,
        changedFlags: Int,
    ) : this(1, transition, visible, modifier, enter, exit, shouldDispose, content, changedFlags)

    /**
     * The caller's changedFlags is moved to the last slot. The three states are stored in the
     * primary constructor's order of title, media type and view mode.
     */
    constructor(
        drawerState: DrawerState,
        queryState: MutableState<*>,
        toggleState: MutableState<*>,
        changedFlags: Int,
        titleState: MutableState<*>,
        viewModeState: MutableState<*>,
        mediaTypeState: MutableState<*>,
        settings: SettingsViewModel,
    ) : this(0, drawerState, queryState, toggleState, titleState, mediaTypeState, viewModeState, settings, changedFlags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        when (kind) {
            0 -> {
                // Skips when the masked flags equal 2 and the composer is skipping.
                if ((p2 and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-1690906193)
                    val value = (titleState as MutableState<*>).value as String
                    // A zero-length title falls back to a string resource. The title state must
                    // hold a non-null String, or the cast throws.
                    val title = if (value.length == 0) PlayerComposables.stringResource(2131820576, composer) else value
                    composer.endReplaceableGroup()
                    val viewMode = (viewModeState as MutableState<*>).value as ViewMode?
                    val isGrid = viewMode!! == ViewMode.GRID
                    // A null media type or any type other than TV gives false.
                    val isTv = ((mediaTypeState as MutableState<*>).value as SearchMediaType?) == SearchMediaType.TV
                    val query = queryState as MutableState<*>
                    val queryChanged = composer.changed(query)
                    // Each rememberedValue call reads the next remembered slot. This block and the
                    // toggle block must therefore keep their order, or each would read the other's
                    // callback.
                    var onQueryChange = composer.rememberedValue()
                    if (queryChanged || onQueryChange == Composer.Empty) {
                        onQueryChange = ValueCallback(5, query)
                        composer.updateRememberedValue(onQueryChange)
                    }
                    // This callback is created anew on every composition rather than remembered.
                    val onViewModeChange = StateCallback(13, settings as SettingsViewModel, viewModeState)
                    val toggle = toggleState as MutableState<*>
                    val toggleChanged = composer.changed(toggle)
                    var onToggle = composer.rememberedValue()
                    if (toggleChanged || onToggle == Composer.Empty) {
                        onToggle = ValueCallback(6, toggle)
                        composer.updateRememberedValue(onToggle)
                    }
                    // Moves the low flag bits computed for drawerState up into the 0x70 field and
                    // adds fixed bits. For example, changedFlags 6 becomes 48, which masked with
                    // 0x70 stays 48 (0x30), and the OR gives 0x180030.
                    val flags = changedFlags shl 3 and 0x70 or 0x180000
                    TopBarComposables.SearchTopBar(
                        title,
                        drawerState as DrawerState,
                        onQueryChange as Function1<*, *>,
                        isTv,
                        isGrid,
                        onViewModeChange,
                        true,
                        onToggle as Function1<*, *>,
                        composer,
                        flags,
                        0,
                    )
                }
            }
            else -> {
                // The restart path sets the lowest bit of the captured flags and does not use p2.
                val flags = updateChangedFlags(changedFlags or 1)
                // Each cast undoes the slot mapping from the secondary constructor. Passing the
                // values in any other order would throw a ClassCastException here.
                AnimatedEnterExitImpl(
                    drawerState as Transition<Any?>,
                    queryState as (Any?) -> Boolean,
                    toggleState as Modifier,
                    titleState as EnterTransition,
                    mediaTypeState as ExitTransition,
                    viewModeState as (EnterExitState, EnterExitState) -> Boolean,
                    settings as ComposableLambda,
                    composer,
                    flags,
                )
            }
        }
    }
}
