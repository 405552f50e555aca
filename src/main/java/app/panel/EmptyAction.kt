/*
 * Shared no-argument functions chosen by kind. Kinds 0 to 2 return Unit. Any other kind, such as
 * FALSE_STATE_FACTORY, creates a new mutableStateOf(false) on each call.
 */
package app.panel

import androidx.compose.runtime.mutableStateOf

class EmptyAction(private val kind: Int) : () -> Any {
    companion object {
        val NO_OP = EmptyAction(0)
        val SECOND_NO_OP = EmptyAction(1)
        val THIRD_NO_OP = EmptyAction(2)
        val FALSE_STATE_FACTORY = EmptyAction(3)
    }

    override fun invoke(): Any {
        return when (kind) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            else -> mutableStateOf(false)
        }
    }
}
