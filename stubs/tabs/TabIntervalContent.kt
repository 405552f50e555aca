// TV foundation's lazy grid content under the renamed root "tabs" (which also holds TV material3's
// tabs): the content a TV grid's scope lambda declares, built by running the lambda; its span
// functions get the TV grid's span scope (T3.r_2).
package tabs

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScopeImpl

@Suppress("UNCHECKED_CAST")
class TabIntervalContent(content: Function1<*, *>) : LazyGridIntervalContent() {
    init {
        (content as Function1<Any?, Any?>).invoke(this)
    }

    override fun newSpanScope(): LazyGridItemSpanScopeImpl = T3.r_2()
}
