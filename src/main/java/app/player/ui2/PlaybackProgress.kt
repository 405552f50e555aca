// The player overlay's link to the player (missing from the tree): trackPlaybackProgress keeps the
// overlay's position, duration and slider fraction up to date from the current player while the
// overlay is shown (not while the user drags the slider), and seekPlayerTo seeks that player.
package app.player.ui2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.player.PlayerHolder
import kotlinx.coroutines.delay

/** How often the overlay reads the player's position, in ms. */
private const val PROGRESS_INTERVAL_MS = 500L

suspend fun trackPlaybackProgress(
    isSeeking: MutableState<Boolean>,
    duration: MutableLongState,
    position: MutableLongState,
    seekFraction: MutableFloatState,
) {
    while (true) {
        val player = PlayerHolder.current()
        if (player != null && !isSeeking.value) {
            val total = player.N()
            if (total > 0) duration.longValue = total
            position.longValue = player.I()
            seekFraction.floatValue = if (duration.longValue > 0) {
                (position.longValue.toFloat() / duration.longValue).coerceIn(0f, 1f)
            } else {
                0f
            }
        }
        delay(PROGRESS_INTERVAL_MS)
    }
}

/** Seeks the current player to [positionMs]. */
fun seekPlayerTo(positionMs: Long) {
    val player = PlayerHolder.current() ?: return
    player.q(positionMs, player.G(), false)
}
