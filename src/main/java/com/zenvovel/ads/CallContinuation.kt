/*
 * Bridges an OkHttp callback to a cancellable coroutine, resuming it with the response or the I/O
 * failure.
 */
package com.zenvovel.ads

import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class CallContinuation(
    private val continuation: CancellableContinuation<Response>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // After the coroutine is cancelled, the failure is dropped instead of being delivered as
        // an exception.
        if (continuation.isCancelled) return
        continuation.resumeWithException(e)
    }
    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response)
    }
}
