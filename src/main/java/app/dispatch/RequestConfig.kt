// The app's HTTP client, missing from the tree (also named media.WebClient): a request's timeout,
// headers and body, sent by HttpFetchCoroutine. The constructor's two values are the compiled
// form's default-arguments mask and marker (RequestConfig(13, 0) is RequestConfig()); they change
// nothing.
package app.dispatch

import app.network2.ApiResult
import app.network2.HttpFetchCoroutine

@Suppress("UNUSED_PARAMETER")
class RequestConfig(defaultsMask: Int = 0, marker: Byte = 0) {
    /**
     * The same name is media3's media source event dispatcher (ArgsRunnable kind 0): the window
     * index and the period its events are about.
     */
    @JvmField var windowIndex: Int = 0
    @JvmField var periodId: Any? = null

    private var timeoutMillis = 15_000
    private var bodyText = ""

    /** Connect and read timeout, in milliseconds. */
    val timeout: Int get() = timeoutMillis

    /** Request headers; with none, the app's own X-Version and X-Hash headers are sent. */
    var headers: Map<String, String> = emptyMap()

    /** The request body; a non-empty body makes the request a POST. */
    val body: String get() = bodyText

    /** Sets the timeout in seconds. */
    fun setTimeout(seconds: Int) {
        timeoutMillis = seconds * 1000
    }

    @JvmName("putHeaders")
    fun setHeaders(headers: Map<String, String>) {
        this.headers = headers
    }

    fun headers(headers: Map<String, String>) {
        this.headers = headers
    }

    fun setBody(body: String) {
        bodyText = body
    }

    fun body(body: String) {
        bodyText = body
    }

    /** Sends the request to url and waits for the answer (one retry on a failure to connect). */
    fun request(url: String): ApiResult = HttpFetchCoroutine(url, this).execute()

    fun fetch(url: String): ApiResult = request(url)

    fun send(url: String): ApiResult = request(url)
}
