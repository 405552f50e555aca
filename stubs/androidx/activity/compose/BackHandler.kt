// Stand-in for AndroidX activity-compose's BackHandler and LocalOnBackPressedDispatcherOwner:
// while it is in the composition and enabled, a back press calls onBack instead of going back.
package androidx.activity.compose

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

object LocalOnBackPressedDispatcherOwner {
    private val local = compositionLocalOf<OnBackPressedDispatcherOwner?> { null }

    /** The provided owner; where none is, the content's context if it is an owner (the activity). */
    val current: OnBackPressedDispatcherOwner?
        get() = getCurrent(currentComposer)

    fun getCurrent(composer: Composer): OnBackPressedDispatcherOwner? =
        composer.consume(local) ?: runCatching { composer.consume(LocalContext) }.getOrNull() as? OnBackPressedDispatcherOwner

    infix fun provides(dispatcherOwner: OnBackPressedDispatcherOwner): ProvidedValue<OnBackPressedDispatcherOwner?> =
        local provides dispatcherOwner
}

private class BackHandlerCallback(enabled: Boolean, var onBack: () -> Unit) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() = onBack()
}

fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) = key(onBack.javaClass) {
    val callback = remember { BackHandlerCallback(enabled, onBack) }
    callback.onBack = onBack
    callback.isEnabled = enabled
    val dispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
    }.onBackPressedDispatcher
    DisposableEffect(dispatcher) {
        dispatcher.addCallback(callback)
        onDispose { callback.remove() }
    }
}
