// Holders for Compose foundation's lazy grid item scope and content under the renamed root "grid".
package grid

typealias GridItemScope = androidx.compose.foundation.lazy.grid.LazyGridItemScope

/** The content a grid's scope lambda declares (Compose's LazyGridIntervalContent, built by running the lambda). */
@Suppress("UNCHECKED_CAST")
class GridIntervalContent(content: Function1<*, *>) : androidx.compose.foundation.lazy.grid.LazyGridIntervalContent() {
    init {
        (content as Function1<Any?, Any?>).invoke(this)
    }
}
