/*
 * Bundles loaded streams, their categories and an optional error message.
 */
package app.model

data class StreamsData(val streams: List<Stream> = arrayListOf(),
                       val categories: List<*> = arrayListOf<Any>(),
                       val error : String? = null)
