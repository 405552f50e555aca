// Holders for Compose foundation's lazy list scope under the renamed root "lazylist".
package lazylist

import androidx.compose.foundation.lazy.LazyListIntervalContent

typealias ListScope = LazyListIntervalContent

/** The content type of items that were given none. */
object DefaultContentType : (Any?) -> Any? {
    val INSTANCE: DefaultContentType get() = this
    override fun invoke(index: Any?): Any? = null
}

typealias ListItemProvider = androidx.compose.foundation.lazy.layout.LazyItemProviderImpl
