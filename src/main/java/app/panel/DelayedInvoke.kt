package app.panel

import V3.w_2
import t0.o_2

/**
 * Calls [w_2.b] with [stage] and [repo], then [o_2.b] on [delayMillis].
 */
suspend fun delayedInvoke(stage: w_2, repo: Int, delayMillis: o_2): Unit {
    // Runs before delayMillis.b, so the second call only starts after the first suspends to
    // completion.
    w_2.b(stage, repo)
    delayMillis.b()
}
