/*
 * Pairs a map of request headers with a string body.
 */
package app.cast

data class Message(
    val headers: Map<String, String>,
    val body: String
)
