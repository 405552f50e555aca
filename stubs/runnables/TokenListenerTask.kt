// Stand-in for a merged deferred handler class under the renamed "runnables" name (chosen by kind).
// Kind 21: once the auth provider is available, the token change listener is told its current token
// (null when none can be had), on the executor.
package runnables

import app.deferred.DeferredHandler
import app.deferred.DeferredProvider
import com.google.firebase.auth.FirebaseAuth
import dbcore.TokenChangeListener
import java.util.concurrent.Executor

class TokenListenerTask(
    @JvmField val kind: Int,
    @JvmField val executor: Executor,
    @JvmField val listener: TokenChangeListener,
) : DeferredHandler<Any?> {
    override fun handle(provider: DeferredProvider<Any?>) {
        when (kind) {
            21 -> (provider.get() as FirebaseAuth).a(false).addOnCompleteListener { task ->
                val token = if (task.isSuccessful) task.result.token else null
                executor.execute { listener.onTokenChange(token) }
            }
            else -> throw IllegalArgumentException("handler kind $kind")
        }
    }
}
