/*
 * Wraps a controller integer step as a coroutine body for launching.
 */
package app.playback

import kotlinx.coroutines.CoroutineScope

internal fun suspendIntAction(controller: PlaybackController, value: Int): suspend CoroutineScope.() -> Unit = {
    controller.stepInt(value)
}
