// Stand-in for a merged deferred handler class under the renamed "auth" name (chosen by kind). Kind
// 10: the auth provider became available; it is kept in the token provider's reference (the
// adapter's second value).
package auth

import app.deferred.DeferredHandler
import app.deferred.DeferredProvider
import java.util.concurrent.atomic.AtomicReference

class AuthDeferredHandler(@JvmField val target: Any?, @JvmField val kind: Int) : DeferredHandler<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun handle(provider: DeferredProvider<Any?>) {
        when (kind) {
            10 -> ((target as app.core.DispatchAdapter).second as AtomicReference<Any?>).set(provider.get())
            else -> throw IllegalArgumentException("handler kind $kind")
        }
    }
}
