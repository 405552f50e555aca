// Merged helper object under the name "app.io.MediaComposeUtils" (missing from the tree): here the
// play and pause icons the player's play button shows.
package app.io

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.ui.graphics.vector.ImageVector

object MediaComposeUtils {
    @JvmStatic
    fun playIcon(): ImageVector = Icons.Filled.PlayArrow

    @JvmStatic
    fun pauseIcon(): ImageVector = Icons.Filled.Pause
}
