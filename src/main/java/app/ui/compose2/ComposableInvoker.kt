/*
 * Implements a two-argument lambda that forwards its captured series, view model, navigation
 * controller, TMDB series and item list to one of two screen composables, depending on the
 * variant. The changed mask is rebuilt once with bit 1 set and handed to whichever screen is
 * chosen.
 */
package app.ui.compose2

import app.playlist.PlaylistItemViewModel

import app.model.Serie
import app.model.TmdbSerie

import b0.p_2

import app.player.ui2.t

import x3.A_2

import kotlin.jvm.internal.Lambda

import app.ui.detail.PlayerScreens

class ComposableInvoker(
    val spec: Serie,
    val owner: PlaylistItemViewModel?,
    val navController: A_2,
    val tmdbSerie: TmdbSerie,
    val items: List<Any?>,
    val changed: Int,
    val `variant`: Int
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    override fun invoke(composerArg: Any?, flags: Any?): Any {
        val composer = composerArg as p_2
        (flags as Number).toInt()
        val updatedChanged = b0.d_2.a0(changed or 1)
        val viewModel = owner
        val controller = navController
        // Variant 0 renders t.d, and any other value renders PlayerScreens.Screen.
        if (variant == 0) {
            t.d(spec, viewModel, controller, tmdbSerie, items, composer, updatedChanged)
        } else {
            PlayerScreens.Screen(spec, viewModel, controller, tmdbSerie, items, composer, updatedChanged)
        }
        return Unit
    }
}
