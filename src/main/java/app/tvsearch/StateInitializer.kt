/*
 * Builds initial states on demand: kinds 0 to 2 create a Boolean state set to true, kind 3 creates
 * a String state, and any other kind returns Unit; the companion holds one shared instance per
 * kind.
 */
package app.tvsearch

import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.internal.Lambda

class StateInitializer(
    arity: Int,
    private val kind: Int,                         // selects which initial state is created
) : Lambda<Any>(arity), () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> mutableStateOf(true)
        1 -> mutableStateOf(true)
        2 -> mutableStateOf(true)
        3 -> mutableStateOf("")
        else -> Unit
    }

    companion object {
        @JvmField
        val SHOW_FIRST = StateInitializer(0, 0)

        @JvmField
        val SHOW_SECOND = StateInitializer(0, 1)

        @JvmField
        val SHOW_THIRD = StateInitializer(0, 2)

        @JvmField
        val EMPTY_TEXT = StateInitializer(0, 3)

        @JvmField
        val NO_OP = StateInitializer(0, 4)
    }
}
