// The app's spacing values and time format (app.ui.common), missing from the tree, as the player
// overlay lays out its controls with them.
package app.ui.common

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.Locale

fun smallSpacing(): Dp = 4.dp

fun defaultSpacing(): Dp = 8.dp

fun actionSpacing(): Dp = 12.dp

fun overlayPadding(): Dp = 16.dp

/** A position or duration in ms as m:ss, or h:mm:ss from an hour on; an unknown one as 0:00. */
fun formatDuration(millis: Long): String {
    val totalSeconds = if (millis < 0) 0L else millis / 1000
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds / 60) % 60
    val seconds = totalSeconds % 60
    return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
    else String.format(Locale.US, "%d:%02d", minutes, seconds)
}
