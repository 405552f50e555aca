// The cast code names the SOAP and address helpers app.cast.NetworkUtils; they are app.net's.
package app.cast

typealias NetworkUtils = app.net.NetworkUtils

/** The renderer calls the companion's unescapeXml on its client. */
fun NetworkUtils.unescapeXml(text: String): String = NetworkUtils.unescapeXml(text)
