/*
 * Wraps a controller float step as a coroutine body for launching.
 */
package app.playback

import kotlinx.coroutines.CoroutineScope

internal fun suspendFloatAction(controller: PlaybackController, value: Float): suspend CoroutineScope.() -> Unit = {
    controller.stepFloat(value)
}
