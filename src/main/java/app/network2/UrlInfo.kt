/*
 * Groups a nullable ip, a port number and a nullable path into one value.
 */
package app.network2

data class UrlInfo(
    val ip: String?,
    val port: Int,
    val path: String?
)
