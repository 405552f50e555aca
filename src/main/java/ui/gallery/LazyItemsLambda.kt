/*
 * Draws one episode card per lazy-list index, using the episode at that index and the selected
 * season. Its click action navigates to the links route.
 */
package ui.gallery

import V3.p_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.episode.EpisodeScreens
import app.model.Episode
import app.model.Season
import app.model.Serie
import app.playlist.PlaylistItemViewModel

class LazyItemsLambda(
    private val items: List<Episode>,
    private val selectionState: MutableState<Season?>,
    private val config: PlaylistItemViewModel,
    private val navController: NavController,
    private val selectedState: MutableState<Serie?>
) : (p_2, Int, Composer, Int) -> Unit {

    override fun invoke(scope: p_2, index: Int, composer: Composer, flags: Int) {
        var bits = flags
        // When the caller leaves the scope bits unset, they are filled in from composer.changed, 4
        // if changed and 2 if not; the index bits below get 32 or 16 the same way.
        if ((flags and 6) == 0) {
            bits = flags or (if (composer.changed(scope)) 4 else 2)
        }
        if ((flags and 0x30) == 0) {
            bits = bits or (if (composer.changed(index)) 32 else 16)
        }
        // Skips only if scope and index are unchanged (2 and 16), bit 128 is set and bit 0 is
        // clear: flags 128 with nothing changed gives 146 and skips.
        if ((bits and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = items[index]
            EpisodeScreens.episodeCard(item, selectionState.value!!, null, LinkClickAction(config, item, navController, selectedState, selectionState, 1), composer, 64, 4)
        }
    }
}
