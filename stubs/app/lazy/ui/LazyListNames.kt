// Holders for Compose foundation's lazy list under the package "app.lazy.ui", where the compiled
// code keeps them beside its own lambdas: ItemsState the list state, LazyItemsSource the content
// a list's scope lambda declares (Compose's LazyListIntervalContent, built by running the lambda).
package app.lazy.ui

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListState

typealias ItemsState = LazyListState

@Suppress("UNCHECKED_CAST")
class LazyItemsSource(content: Function1<*, *>) : LazyListIntervalContent() {
    init {
        (content as Function1<Any?, Any?>).invoke(this)
    }
}
