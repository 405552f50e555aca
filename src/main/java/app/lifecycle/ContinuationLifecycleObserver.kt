/*
 * Connects lifecycle callbacks to a suspended coroutine: B resumes the held continuation with
 * Unit, c passes the owner to N0.x_2.e, and the other four callbacks do nothing.
 */
package app.lifecycle

import androidx.lifecycle.e_2
import androidx.lifecycle.w_2
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ContinuationLifecycleObserver(
    val continuation: CancellableContinuation<Unit>
) : e_2 {
    override fun B(owner: w_2) {
        continuation.resume(Unit)
    }

    override fun b(owner: w_2) {
    }

    override fun c(owner: w_2) {
        N0.x_2.e(owner)
    }

    override fun f(owner: w_2) {
    }

    override fun r(owner: w_2) {
    }

    override fun z(owner: w_2) {
    }
}
