/*
 * Implements a three-argument sheet-content lambda that builds a title from the series name, the
 * selected season and a counter, and then calls j.d_2.c with a click callback cached in the
 * composer. The primary constructor gives variant 0. The secondary one gives variant 1; it takes
 * scope and stateRef in a different order but stores them in the same fields.
 */
package app.ui.compose2

import G.w_2

import app.playlist.PlaylistItemViewModel

import Y.M1_2

import b0.W
import b0.b0_2
import b0.p_2

import app.model.Season
import app.model.Serie

import app.player.ui3.S_2

import kotlin.jvm.internal.Lambda

class ModalBottomSheetContent(
    val spec: Serie,
    val owner: PlaylistItemViewModel?,
    val state: W<Season?>,
    val stateRef: W<Season?>,
    val scope: b0_2
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {
    var `variant`: Int = 0
        private set

    constructor(
        spec: Serie,
        owner: PlaylistItemViewModel?,
        state: W<Season?>,
        scope: b0_2,
        stateRef: W<Season?>
    ) : this(spec, owner, state, stateRef, scope) {
        this.`variant` = 1
    }

    override fun invoke(receiver: Any?, composerArg: Any?, flags: Any?): Any {
        val sheetScope = receiver as w_2
        val composer = composerArg as p_2
        val changed = (flags as Number).toInt()
        if ((changed and 0x51) == 16 && composer.F()) {
            composer.U()
        } else {
            val serie = spec
            val serieId = serie.id
            val serieName = serie.name
            val selection = stateRef
            // stateRef must hold a season, because the !! throws when its value is null. For
            // example, with name "Show", season 2 and counter.f() returning 5, the title is "Show
            // 2x5".
            val season = selection.value!!
            val seasonNumber = season.num
            val counter = scope
            val title = "$serieName ${seasonNumber}x${counter.f()}"
            val currentSeason = selection.value!!
            val count = counter.f()
            val viewModel = owner
            // Without a view model, the position passed on is 0.
            val position = viewModel?.position ?: 0
            val sheetState = state
            if (variant == 0) {
                val stateChanged = composer.g(sheetState)
                var onClick = composer.P()
                // The callback is rebuilt and stored with k0 only when sheetState has changed or
                // the cached slot equals b0.l_2.a. Otherwise the stored callback is reused.
                if (stateChanged || onClick == b0.l_2.a) {
                    onClick = S_2(15, sheetState)
                    composer.k0(onClick)
                }
                j.d_2.c(null, onClick as Function0<Unit>, serieId, title, false, position, currentSeason.num, count, composer, 0, 17)
            } else {
                // The variant-1 callback also captures counter, so a change to the counter must
                // also invalidate the cached callback.
                val stateChanged = composer.g(sheetState) or composer.g(counter)
                var onClick = composer.P()
                if (stateChanged || onClick == b0.l_2.a) {
                    onClick = M1_2(15, sheetState, counter)
                    composer.k0(onClick)
                }
                j.d_2.c(null, onClick as Function0<Unit>, serieId, title, false, position, currentSeason.num, count, composer, 0, 17)
            }
        }
        return Unit
    }
}
