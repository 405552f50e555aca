/*
 * Suspend block for async that ignores its scope and returns loader.service.load(request).
 */
package app.request

import app.service.Request
import kotlinx.coroutines.CoroutineScope

class LoadRequestContinuation(
    val loader: RequestLoader,
    val request: Request
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        loader.service.load(request)
}
