/*
 * Records a selection by writing (row index, category index) into the shared state, which
 * recomposes the readers of that state. Every variant does the same write.
 */
package app.compose2

import androidx.compose.runtime.MutableState

class SelectionLambda(
    private val index: Int,
    private val state: MutableState<Pair<Int, Int>>,
    private val variant: Int
) : Function1<Int, Unit> {

    override operator fun invoke(catIndex: Int) {
        when (variant) {
            0 -> state.value = Pair(index, catIndex)
            else -> state.value = Pair(index, catIndex)
        }
    }
}
