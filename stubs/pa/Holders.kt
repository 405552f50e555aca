// Holders for kotlin.coroutines under the short name "pa".
package pa

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** A continuation, as the compiled coroutine bodies type it. */
interface d_2 : Continuation<Any?>

typealias i_2 = CoroutineContext

/** Passes a plain continuation on where a d_2 is wanted. */
internal class ContinuationHolder(private val delegate: Continuation<Any?>) : d_2 {
    override val context: CoroutineContext get() = delegate.context
    override fun resumeWith(result: Result<Any?>) = delegate.resumeWith(result)
}

fun holder(continuation: Continuation<*>?): d_2? {
    @Suppress("UNCHECKED_CAST")
    return when (continuation) {
        null -> null
        is d_2 -> continuation
        else -> ContinuationHolder(continuation as Continuation<Any?>)
    }
}
