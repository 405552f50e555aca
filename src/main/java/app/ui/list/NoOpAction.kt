/*
 * Provides a shared zero-argument function, INSTANCE, that does nothing.
 */
package app.ui.list

import kotlin.jvm.internal.Lambda

class NoOpAction(arity: Int) : Lambda<Unit>(arity), Function0<Unit> {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpAction(0)
    }
}
