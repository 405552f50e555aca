// Holders for TV foundation's lazy lists under the renamed root "sliders": the list state, the
// item scope and the content a TV list's scope lambda declares (built by running the lambda).
package sliders

import androidx.tv.foundation.lazy.list.TvLazyListIntervalContent
import androidx.tv.foundation.lazy.list.TvLazyListItemScope
import androidx.tv.foundation.lazy.list.TvLazyListState

typealias SliderSpec = TvLazyListState
typealias SliderItemScope = TvLazyListItemScope

@Suppress("UNCHECKED_CAST")
class SliderIntervalContent(content: Function1<*, *>) : TvLazyListIntervalContent() {
    init {
        (content as Function1<Any?, Any?>).invoke(this)
    }
}
