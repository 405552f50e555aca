/*
 * Each load call starts service.load(request) with async on a new Dispatchers.Main scope and
 * returns what d6.m0_2.o makes of the resulting Deferred.
 */
package app.request

import app.service.Request
import app.service.RequestService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class RequestLoader(
    val service: RequestService
) {
    fun load(request: Request): I5.o_2 =
        d6.m0_2.o(
            CoroutineScope(Dispatchers.Main).async(block = LoadRequestContinuation(this, request))
        )
}
