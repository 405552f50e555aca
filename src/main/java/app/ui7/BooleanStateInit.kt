package app.ui7

import b0.Q_2
import kotlin.jvm.internal.Lambda

// Creates a state holder initialised to false.
class BooleanStateInit(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? {
        // A fresh holder is returned on every call, always starting at false.
        return b0.d_2.P(java.lang.Boolean.FALSE, Q_2.f)
    }

    companion object {
        @JvmField
        val INSTANCE = BooleanStateInit(0)
    }

}
