/*
 * Adapts a SearchViewModel and a FavoritesViewModel into a two-argument function that shows
 * MediaComposeUtils.MovieListScreen. Both kind branches make the same call and pass the first
 * argument as p and flags with bit 1 set.
 */
package app.ui.list

import app.io.MediaComposeUtils
import app.playlist.FavoritesViewModel
import app.playlist.SearchViewModel
import kotlin.jvm.internal.Lambda

class SectionContent(
    val viewState: SearchViewModel,
    val modifier: FavoritesViewModel,
    val flags: Int,
    val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val p = p1 as b0.p_2
        val u = (p2 as Number).toInt()
        return when (kind) {
            0 -> {
                val flags = b0.d_2.a0(this.flags or 1)
                MediaComposeUtils.MovieListScreen(viewState, modifier, p, flags)
            }
            else -> {
                val flags = b0.d_2.a0(this.flags or 1)
                MediaComposeUtils.MovieListScreen(viewState, modifier, p, flags)
            }
        }
    }
}
