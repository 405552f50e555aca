/*
 * Wraps a coroutine context as a scope; closing it cancels the context's Job if there is one and
 * otherwise does nothing.
 */
package coroutines.scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ContextScope(coroutineContext: CoroutineContext) : AutoCloseable, CoroutineScope {
    public override val coroutineContext: CoroutineContext
    
    init { 
        this.coroutineContext = coroutineContext 
    }

    public override fun close() {
        val job = coroutineContext[Job]
        job?.cancel()
    }
}
