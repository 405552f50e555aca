package app.playback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Launches a step to the second value when useSecond is set, otherwise to the first.
internal fun floatPairLambda(
    useSecond: Boolean,
    scope: CoroutineScope,
    controller: PlaybackController
): (Float, Float) -> Boolean = { first, second ->
    val value = if (useSecond) second else first
    scope.launch(block = suspendFloatAction(controller, value))
    true
}
