/*
 * Requests focus once, then loops until cancelled, copying the player's received and sent byte
 * counts into two Compose long states. Each pass reads controller.player again, so a player that
 * is replaced or cleared is picked up. While it is null, both states keep their last values.
 */
package app.panel

import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.focus.FocusRequester
import app.player.PlayerController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class StatsPollCoroutine(
    private val focusRequester: FocusRequester,
    private val controller: PlayerController,
    private val rxState: MutableLongState,
    private val txState: MutableLongState,
) {
    // Refreshes the player counters once a second until the coroutine is cancelled.
    suspend fun run(scope: CoroutineScope) {
        focusRequester.requestFocus()
        while (true) {
            val player = controller.player
            if (player != null) {
                val rx = player.rxBytes()
                rxState.longValue = rx
                val tx = controller.player!!.txBytes()
                txState.longValue = tx
            }
            // The delay is the suspension point where cancellation stops the loop.
            delay(1000)
        }
    }
}
