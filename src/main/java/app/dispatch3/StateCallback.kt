package app.dispatch3

import androidx.compose.runtime.MutableState
import app.banner.Preferences
import app.playlist.PlaylistViewModel2
import app.playlist.SettingsViewModel

/**
 * The callbacks of the home's panes (a merged lambda class; kind picks the callback): 11 reloads the
 * playlists once one was made default and closes its menu ([state]); 13 switches the lists between
 * grid and list, storing the choice and showing it at once ([state] holds the shown mode).
 */
class StateCallback(private val kind: Int, private val target: Any?, private val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            11 -> {
                (target as PlaylistViewModel2).loadPlaylists()
                (state as MutableState<Boolean>).value = false
            }
            13 -> {
                val mode = state as MutableState<Any?>
                val next = if (mode.value == Preferences.GRID) Preferences.LIST else Preferences.GRID
                (target as SettingsViewModel).setViewMode(next)
                mode.value = next
            }
            else -> error("StateCallback kind $kind")
        }
    }
}
