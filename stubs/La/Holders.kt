// Holders for kotlinx.coroutines.flow under the short name "La".
package La

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A flow, as the compiled code types it. */
interface i_2<T> : Flow<T>

/** Hands a flow on under the i_2 type. */
class FlowHolder<T>(private val flow: Flow<T>) : i_2<T>, Flow<T> by flow

typealias t0_2 = StateFlow<Any?>

/** A shared flow whose tryEmit is named e. */
interface f0_2 : MutableSharedFlow<Any?> {
    fun e(value: Any?): Boolean = tryEmit(value)
}

/** MutableStateFlow() under the name c. */
object g0_2 {
    @JvmStatic
    fun <T> c(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
