// An HTTP request as app.net.NetworkUtils handles it (missing from the first commit and named only
// there): its body, and a builder to copy it with another body.
package app.http

class HttpRequest(val url: String, val body: Any?) {
    fun newBuilder(): Builder = Builder(url, body)

    class Builder(private val url: String, private var body: Any?) {
        fun body(body: Any?): Builder = apply { this.body = body }
        fun build(): HttpRequest = HttpRequest(url, body)
    }
}
