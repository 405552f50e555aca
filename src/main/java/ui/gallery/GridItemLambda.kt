/*
 * One class serves two composable bodies, chosen by a mode that the constructor fixes. Mode 0
 * shows a card for the first episode of the selected season, and its click handler navigates to
 * the links route. Mode 1 forwards five stored values to another composable. All slots are typed
 * Any? and cast back in invoke, so each constructor must put its arguments where the matching
 * branch casts them.
 */
package ui.gallery

import G.Q_2
import W0.I_2
import W3.K_2
import W3.X_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.episode.EpisodeScreens
import app.model.Season
import app.model.Serie
import app.playlist.PlaylistItemViewModel
import o0.n_2
import t0.o_2

// Both modes share these slots; the names follow mode 0.
class GridItemLambda private constructor(
    private val mode: Int,
    private val focusOwner: Any?,
    private val itemsState: Any?,
    private val item: Any?,
    private val navController: Any?,
    private val selection: Any?
) : (Any?, Composer, Int) -> Unit {

    /**
     * In mode 0 the season and serie states are stored, not read; they are read when the card is
     * drawn or clicked.
     */
    constructor(item: PlaylistItemViewModel, itemsState: MutableState<Season?>, selection: MutableState<Serie?>, focusOwner: o_2, navController: NavController) : this(
        0, focusOwner, itemsState, item, navController, selection
    )

    constructor(content: j0.a_2, textStyle: I_2, firstSlot: (Composer, Int) -> Unit, secondSlot: (Composer, Int) -> Unit, padding: Q_2) : this(
        1, content, textStyle, firstSlot, secondSlot, padding
    ) {
        X_2.a
    }

    override fun invoke(scope: Any?, composer: Composer, flags: Int) {
        when (mode) {
            0 -> {
                // Skips only when bit 16 is set, bits 1 and 64 are clear and the composer allows
                // skipping: flags 16 skips, but 17 or 80 recompose.
                if ((flags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val seasonState = itemsState as MutableState<Season?>
                    // Needs a non-null selected season with at least one episode, or this throws
                    // during composition.
                    val episode = seasonState.value!!.episodes[0] as app.model.Episode
                    val s = seasonState.value!!
                    val modifier = androidx.compose.ui.focus.a_2.b(n_2.b, focusOwner as o_2)
                    // The click handler gets mode 0 and reads both states again at click time.
                    EpisodeScreens.episodeCard(episode, s, modifier, LinkClickAction(item as PlaylistItemViewModel, episode, navController as NavController, selection as MutableState<Serie?>, seasonState, 0), composer, 64, 0)
                }
            }
            else -> {
                // Mode 1 tests only bits 1 and 16, so flags 16 can skip and 17 cannot.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    K_2.a(focusOwner as j0.a_2, itemsState as I_2, item as (Composer, Int) -> Unit, navController as (Composer, Int) -> Unit, selection as Q_2, composer, 0)
                }
            }
        }
    }
}
