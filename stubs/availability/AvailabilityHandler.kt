// Stand-in for a merged deferred handler class under the renamed "availability" name (chosen by
// kind). Kind 13: the deferred component became available; the holder keeps it.
package availability

import app.deferred.DeferredHandler
import app.deferred.DeferredProvider
import holders.DeferredHolder

class AvailabilityHandler(@JvmField val target: Any?, @JvmField val kind: Int) : DeferredHandler<Any?> {
    override fun handle(provider: DeferredProvider<Any?>) {
        when (kind) {
            13 -> (target as DeferredHolder).value = provider.get()
            else -> throw IllegalArgumentException("handler kind $kind")
        }
    }
}
