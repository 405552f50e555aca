/*
 * Renders one entry of a lazy list by index, and kind decides how the untyped items list and
 * callback are read. Kind 0 treats items as playlists and the callback as the view model, and
 * wraps PlaylistItem in a PlaylistCard of the item scope. Other kinds treat items as seasons and
 * the callback as a selection handler.
 */
package app.playlist.ui

import androidx.compose.runtime.Composable
import app.model.Season
import app.playlist.PlaylistViewModel2
import com.rallerel.model.Playlist

/**
 * Item content for lazy lists: kind 0 shows a playlist card, other kinds show a season item.
 */
class PlaylistItemsContent(
    private val items: List<*>,
    private val callback: Any?,
    private val kind: Int,
) : @Composable (Any, Int) -> Unit {
    @Composable
    override fun invoke(
        p1: Any,
        p2: Int
    ) {
        when (kind) {
            0 -> {
                // p2 is the index into items and p1 is the item scope. A wrong element type or an
                // index out of range throws at the cast or the lookup.
                val playlist = items[p2] as Playlist
                val viewModel = callback as PlaylistViewModel2
                (p1 as ListItemScope).PlaylistCard(null, null) {
                    PlaylistItem(playlist, viewModel)
                }
            }
            else -> {
                val season = items[p2] as Season
                @Suppress("UNCHECKED_CAST")
                val onSelect = callback as (Season) -> Unit
                SeasonItem(season) { onSelect(season) }
            }
        }
    }
}
