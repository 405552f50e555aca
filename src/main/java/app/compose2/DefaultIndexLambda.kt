/*
 * Creates a new selection state at (-1, -1), which matches no zero-based row index, so no row
 * starts highlighted.
 */
package app.compose2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object DefaultIndexLambda : () -> MutableState<Pair<Int, Int>> {

    override operator fun invoke(): MutableState<Pair<Int, Int>> {
        return mutableStateOf(Pair(-1, -1))
    }
}
