/*
 * Holds a suspended call's lifecycle owner, ref, label and last result; each resumption stores the
 * result and re-enters I5.l_2.Q with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lifecycle

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LifecycleAwaitContinuation(completion: Continuation<Any?>) :
    ContinuationImpl(completion) {
    var lifecycleOwner: androidx.lifecycle.p_2? = null
    var ref: kotlin.jvm.internal.A_2? = null
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keep the raw result value, as the resumed function reads it unboxed.
        this.result = result.value
        // OR with Int.MIN_VALUE sets only the sign bit, so label 2 becomes -2147483646.
        this.label = this.label or Int.MIN_VALUE
        return I5.l_2.Q(null, this)
    }
}
