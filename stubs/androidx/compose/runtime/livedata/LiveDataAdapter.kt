// Stand-in for Compose's runtime-livedata: observeAsState turns a LiveData into a State that the
// composition reads; the LiveData is observed while the call stays in the composition, and each
// new value recomposes the readers.
package androidx.compose.runtime.livedata

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeAsState(): State<T?> = observeAsState(value)

fun <R, T : R> LiveData<T>.observeAsState(initial: R): State<R> {
    val live = this
    val state = remember(live) { mutableStateOf(if (live.isInitialized()) live.value as R else initial) }
    DisposableEffect(live) {
        val observer = Observer<T> { state.value = it }
        live.observeForever(observer)
        onDispose { live.removeObserver(observer) }
    }
    return state
}
