// Holders for pieces of Compose's recomposer under the short name "b0", as the merged compiled
// lambdas touch them: t is a composition (z records a read of a state, A a write to one), s0_2 the
// recomposer's fields that its effect-job completion handler updates, m0_2 its states, A_2 the
// choreographer frame clock. The core recomposes through Composition; nothing here schedules work.
package b0

import android.view.Choreographer
import androidx.compose.runtime.Composition
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.flow.MutableStateFlow

typealias t = Composition

/** The recomposer's states, as far as the compiled code names them. */
enum class m0_2 { ShutDown, ShuttingDown }

/**
 * The recomposer's fields that its shutdown handler reads and writes: b the lock, c the runner
 * job, r the state flow, o the pending work, d the cause it was closed with.
 */
class s0_2 {
    @JvmField val b = Any()
    @JvmField var c: CompletableJob? = null
    @JvmField val r = MutableStateFlow<Any?>(null)
    @JvmField var o: Any? = null
    @JvmField var d: Throwable? = null

    companion object v
}

/** The default frame clock: b is the main thread's choreographer. */
object A_2 {
    val b: Choreographer by lazy { Choreographer.getInstance() }
}
