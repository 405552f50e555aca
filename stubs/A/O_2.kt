// A merged content lambda of the compiled code under the short name "A.O_2" (index, kind,
// capture). The one kind made in this build is 2: the content of lazy grid item [index], composed
// from the provider's content with the grid's item scope.
package A

import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl
import androidx.compose.foundation.lazy.layout.invokeItemContent
import androidx.compose.runtime.Composer

class O_2(@JvmField val index: Int, @JvmField val kind: Int, @JvmField val capture: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        when (kind) {
            2 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val (interval, local) = (capture as app.grid.LazyItemProvider).itemContent.find(index)
                invokeItemContent(interval, LazyGridItemScopeImpl, local, composer)
            }
            else -> throw UnsupportedOperationException("O_2 kind $kind")
        }
        return Unit
    }
}
