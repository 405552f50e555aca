/*
 * Each call creates a new state holding the pair (-1, -1); with structural equality, assigning an
 * equal pair does not trigger recomposition.
 */
package ui.gallery

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

object DefaultStateProvider : () -> MutableState<Pair<Int, Int>> {
    override fun invoke(): MutableState<Pair<Int, Int>> = mutableStateOf(Pair(-1, -1), structuralEqualityPolicy())
}
