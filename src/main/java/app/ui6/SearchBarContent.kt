/*
 * Recomposes the search results with values captured at construction, each restart using the
 * lowest-bit-set form of the captured changed flags.
 */
package app.ui6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.model.ViewMode
import app.ui.playlist.PlaylistComposables

/** `(Composer, Int) -> Unit` restart lambda that re-invokes [PlaylistComposables.SearchResults]. */
class SearchBarContent(
    private val mediaType: SearchMediaType,
    private val query: String,
    private val viewMode: ViewMode,
    private val toggled: Boolean,
    private val onToggle: Function0<*>,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // The flags come only from the captured value, so the incoming p2 has no effect.
        val i2 = updateChangedFlags(changedFlags or 1)
        PlaylistComposables.SearchResults(mediaType, query, viewMode, toggled, onToggle, p1, i2)
    }
}
