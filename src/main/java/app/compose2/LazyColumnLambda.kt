/*
 * Fills a TV lazy column with one row per BadgeSpec item, and each row is drawn by a
 * MovieItemLambda that shares one selection state. Variant 0 builds movie rows, and variant 1 or
 * any other value builds series rows. The two branches differ only in the number given to
 * ListIndexLambda and the variant passed down.
 */
package app.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.tv.foundation.lazy.list.TvLazyListItemScope
import androidx.tv.foundation.lazy.list.TvLazyListScope
import app.lambdas.ListIndexLambda
import app.model.BadgeSpec

class LazyColumnLambda(
    private val items: List<BadgeSpec>,
    private val selectedIndex: Int,
    private val categories: List<*>,
    private val state: MutableState<Pair<Int, Int>>,
    private val flags: Int,
    private val variant: Int
) : Function1<TvLazyListScope, Unit> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(`$this$TvLazyColumn`: TvLazyListScope) {
        when (variant) {
            0 -> {
                // An empty list emits no rows. Because the count equals items.size, every index
                // handed to a row is valid for items.
                val count = items.size
                val contentType = ListIndexLambda(items, 9)
                val content = MovieItemLambda(items, selectedIndex, categories, state, flags, 0)
                // A null key leaves rows keyed by position, so if the list is reordered, each row
                // slot is rebound to whatever item now sits at that index.
                `$this$TvLazyColumn`.items(
                    count,
                    null,
                    contentType,
                    composableLambdaInstance(-906771355, true, content) as @Composable TvLazyListItemScope.(Int) -> Unit
                )
            }

            else -> {
                val count = items.size
                val contentType = ListIndexLambda(items, 27)
                val content = MovieItemLambda(items, selectedIndex, categories, state, flags, 1)
                `$this$TvLazyColumn`.items(
                    count,
                    null,
                    contentType,
                    composableLambdaInstance(-906771355, true, content) as @Composable TvLazyListItemScope.(Int) -> Unit
                )
            }
        }
    }
}
