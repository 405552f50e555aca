// Library pieces the merged class app.stream2.CategoryRequest uses in its own package: OkHttp-style
// request pieces (a request builder's URL and headers) and a resource registry entry.
package app.stream2

/** The URL of a request (kind 4 of CategoryRequest). */
class RequestUrl(@JvmField val url: String) {
    override fun toString(): String = url
}

/** What a request is built from: its URL (first) and a headers builder (second). */
class RequestBuilder(@JvmField val first: Any?, @JvmField val second: Any?)

/** A registered decoder: the data class it takes and the resource class it makes. */
class RegistryEntry(@JvmField val dataClass: Class<*>, @JvmField val resourceClass: Class<*>)
