// Runs the app's compiled coroutine bodies (Java classes extending SuspendLambda or its short
// name ra.j_2, whose create() takes the receiver and a continuation) from Kotlin: the body is
// started with the receiver it expects and the caller's continuation, and may suspend as usual.
@file:JvmName("CoroutineBodies")

package app.playlist

import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs body (a compiled Function2 of receiver and continuation) with receiver; a scope receiver
 * defaults to one over the caller's context, typed as the compiled bodies cast it (Ia.D_2).
 */
suspend fun runBody(body: Any, receiver: Any? = null): Any? {
    val target = receiver ?: Na.e_2(coroutineContext)
    @Suppress("UNCHECKED_CAST")
    val function = body as Function2<Any?, Any?, Any?>
    return suspendCoroutineUninterceptedOrReturn { continuation: Continuation<Any?> ->
        function.invoke(target, pa.holder(continuation))
    }
}
