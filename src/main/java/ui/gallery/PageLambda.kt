/*
 * Wraps one of three composable calls behind a single function that takes a Composer: an episode
 * card, a cast device card, or h_2.a. Each constructor fixes the mode that picks the call. Three
 * Any? slots carry the call-specific values and are cast back in invoke, so each constructor's
 * slot order must match its branch's casts.
 */
package ui.gallery

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.cast.CastManager
import app.cast.UpnpDevice
import app.episode.EpisodeScreens
import app.model.Episode
import app.model.Season
import app.player.ui2.UiScreens
import j0.a_2
import m1.h_2
import m1.t
import m1.u_2
import o0.q_2

class PageLambda private constructor(
    private val mode: Int,
    private val onRetry: () -> Unit,
    private val flags: Int,
    private val changedDefault: Int,
    private val target: Any?,
    private val state: Any?,
    private val modifier: Any?
) : (Composer, Int) -> Unit {

    /**
     * Mode 0 may store a null modifier, and it is passed on as is.
     */
    constructor(episode: Episode, season: Season, modifier: q_2?, onRetry: () -> Unit, flags: Int, changedDefault: Int) : this(
        0, onRetry, flags, changedDefault, episode, season, modifier
    )

    /**
     * Mode 1 stores the device as target, the cast manager as state and the content as modifier.
     */
    constructor(device: UpnpDevice, state: CastManager, onRetry: () -> Unit, content: a_2, flags: Int, changedDefault: Int) : this(
        1, onRetry, flags, changedDefault, device, state, content
    )

    constructor(target: t, onRetry: () -> Unit, state: u_2, content: a_2, flags: Int, changedDefault: Int) : this(
        2, onRetry, flags, changedDefault, target, state, content
    )

    override fun invoke(composer: Composer, changed: Int) {
        // The stored flags, with bit 0 set, become the changed mask; changedDefault passes through
        // untouched and the incoming changed argument is unused.
        val updated = updateChangedFlags(flags or 1)
        when (mode) {
            0 -> EpisodeScreens.episodeCard(target as Episode, state as Season, modifier as q_2?, onRetry, composer, updated, changedDefault)
            1 -> UiScreens.deviceCard(target as UpnpDevice, state as CastManager, onRetry, modifier as a_2, composer, updated, changedDefault)
            else -> h_2.a(target as t, onRetry, state as u_2, modifier as a_2, composer, updated, changedDefault)
        }
    }
}
