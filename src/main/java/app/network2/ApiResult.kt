// The app's HTTP result, missing from the tree: Success (status and body) or Failure (message),
// as HttpFetchCoroutine returns them. Its callers also name them SuccessResult and FailureResult
// and read the body as html or getBody().
package app.network2

sealed class ApiResult {
    abstract val statusCode: Int

    /** The body of a success ("" for a failure). */
    val html: String get() = (this as? Success)?.body ?: ""

    @JvmName("bodyText")
    fun getBody(): String = html

    /** A success with a 2xx status. */
    val isSuccess: Boolean get() = this is Success && statusCode in 200..299

    val isSuccessful: Boolean get() = isSuccess
}

typealias SuccessResult = Success
typealias FailureResult = Failure
