/*
 * Stateless button body for the repair-playlists action that places an icon and then the localized
 * title, so the one companion instance can be reused.
 */
package app.playlist.ui

import app.ui4.ButtonScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Button content for repairing playlists: an icon followed by the title text.
 */
class PlaylistButtonContent(
) : @Composable (ButtonScope) -> Unit {
    @Composable
    override fun invoke(scope: ButtonScope) {
        // A null content description leaves the title text to describe the button.
        Icon(imageVector = TextStyleHelper.repairIcon(), contentDescription = null)
        Text(stringResource(R.string.repair_playlists_title))
    }

    companion object {
        val instance = PlaylistButtonContent()
    }
}
