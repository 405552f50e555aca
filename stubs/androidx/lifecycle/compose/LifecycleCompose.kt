// Stand-in for AndroidX lifecycle-runtime-compose: LocalLifecycleOwner, and collecting a flow
// into a state only while the owner's lifecycle is at least a given state (STARTED).
package androidx.lifecycle.compose

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> =
    staticCompositionLocalOf { error("CompositionLocal LocalLifecycleOwner not present") }

fun <T> StateFlow<T>.collectAsStateWithLifecycle(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    context: CoroutineContext = EmptyCoroutineContext,
): State<T> = collectWithLifecycle(this, value, lifecycleOwner.lifecycle, minActiveState, context, callSite())

fun <T> Flow<T>.collectAsStateWithLifecycle(
    initialValue: T,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    context: CoroutineContext = EmptyCoroutineContext,
): State<T> = collectWithLifecycle(this, initialValue, lifecycleOwner.lifecycle, minActiveState, context, callSite())

fun <T> StateFlow<T>.collectAsStateWithLifecycle(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    context: CoroutineContext = EmptyCoroutineContext,
): State<T> = collectWithLifecycle(this, value, lifecycle, minActiveState, context, callSite())

/**
 * Where the caller called from: each call site keeps its own state. The frames of this file (the
 * function and its default-arguments bridge) are passed over, so two calls that leave arguments to
 * their defaults in one function are two sites.
 */
private fun callSite(): Any = StackWalker.getInstance().walk { frames ->
    frames.skip(1).filter { it.className != thisFile }.findFirst()
        .map { "${it.className}#${it.methodName}@${it.byteCodeIndex}" }.orElse("?")
}

private val thisFile: String = object {}.javaClass.enclosingClass.name

private fun <T> collectWithLifecycle(
    flow: Flow<T>,
    initialValue: T,
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State,
    context: CoroutineContext,
    site: Any,
): State<T> = key(site) {
    val state = remember { mutableStateOf(initialValue) }
    LaunchedEffect(flow, lifecycle, minActiveState, context) {
        lifecycle.repeatOnLifecycle(minActiveState) {
            if (context == EmptyCoroutineContext) {
                flow.collect { state.value = it }
            } else {
                withContext(context) { flow.collect { state.value = it } }
            }
        }
    }
    state
}
