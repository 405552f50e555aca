// Retrofit-style call names under the renamed package "http" (CategoryRequest is the OkHttp
// callback of one): a call that parses OkHttp's response, the parsed response, the callback of
// its result, and the check that rethrows fatal errors.
package http

object Failures {
    /** Rethrows the errors no caller may swallow (virtual machine errors, thread death, linkage errors). */
    @JvmStatic
    fun throwIfFatal(t: Throwable) {
        if (t is VirtualMachineError || t is ThreadDeath || t is LinkageError) throw t
    }
}

/** A response's status and body. */
class ParsedResponse(@JvmField val code: Int, @JvmField val body: String?) {
    val isSuccessful: Boolean get() = code in 200..299
}

open class HttpCall {
    fun parseResponse(response: okhttp3.Response): ParsedResponse =
        response.use { ParsedResponse(it.code, it.body?.string()) }
}

interface ResponseCallback {
    fun onFailure(call: HttpCall, t: Throwable)

    fun onResponse(call: HttpCall, response: ParsedResponse)
}
