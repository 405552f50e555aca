/*
 * Function0 whose invoke does nothing and returns Unit; INSTANCE shares one zero-arity instance.
 */
package app.ui.search

import kotlin.jvm.internal.Lambda

class NoOpAction(arity: Int) : Lambda<Any>(arity), Function0<Any> {
    override fun invoke(): Any {
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpAction(0)
    }
}
