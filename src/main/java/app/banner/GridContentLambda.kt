package app.banner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart lambda that re-invokes the screen with the stored arguments and updated changed flags.
 * Both branches of [kind] do the same call.
 */
class GridContentLambda(
    val m: app.playlist.SearchViewModel,
    val layout: app.playlist.FavoritesViewModel,
    val handler: app.playlist.SettingsViewModel,
    val title: String,
    val mode: Preferences,
    val changedBits: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Any restart passes the stored changedBits with bit 0x1 set, so the Composer re-runs Screen
     * rather than skipping it; the incoming changed value is ignored.
     */
    override fun invoke(c: Composer, changed: Int) {
        when (kind) {
            // The kind value never changes the call, so any value other than 0 behaves exactly
            // like 0.
            0 -> app.tracks.ListHelper.Screen(
                m,
                layout,
                handler,
                title,
                mode,
                c,
                updateChangedFlags(changedBits or 0x1)
            )
            else -> app.tracks.ListHelper.Screen(
                m,
                layout,
                handler,
                title,
                mode,
                c,
                updateChangedFlags(changedBits or 0x1)
            )
        }
    }
}
