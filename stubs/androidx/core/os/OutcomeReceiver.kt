// Stand-in for AndroidX core-ktx's Continuation.asOutcomeReceiver: an OutcomeReceiver that
// resumes the continuation with the result, or with the error.
@file:JvmName("OutcomeReceiverKt")

package androidx.core.os

import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

fun <R, E : Throwable> Continuation<R>.asOutcomeReceiver(): OutcomeReceiver<R, E> = ContinuationOutcomeReceiver(this)

private class ContinuationOutcomeReceiver<R, E : Throwable>(private val continuation: Continuation<R>) :
    OutcomeReceiver<R, E>, java.util.concurrent.atomic.AtomicBoolean(false) {
    override fun onResult(result: R) {
        if (compareAndSet(false, true)) continuation.resume(result)
    }

    override fun onError(error: E) {
        if (compareAndSet(false, true)) continuation.resumeWithException(error)
    }

    override fun toString() = "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
}
