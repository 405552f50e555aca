// DelayedConnect as the class MediaHelper constructs, DelayedConnect(kind, completion): the
// coroutine body launched after a renderer failed. It runs DelayedConnect() (two seconds, then the
// cast manager searches again) and sends a new SSDP search. kind is the merged lambda's kind (2);
// completion is the compiled form's continuation, null when launched.
package app.cast

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DelayedConnect(val kind: Int, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DelayedConnect()
        CastManager.dlnaManager?.search()
    }
}
