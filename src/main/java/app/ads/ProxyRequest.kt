/*
 * Immutable value for one proxied request: target URL, method and range string.
 */
package app.ads

data class ProxyRequest(
    val url: String,
    val method: ProxyMethod,
    val range: String
)
