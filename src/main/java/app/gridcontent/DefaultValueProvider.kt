package app.gridcontent

import androidx.compose.runtime.mutableStateOf
import b0.Q_2

// Creates a state holding an empty list
object DefaultValueProvider : () -> Any {
    /**
     * Every call creates a new, separate state whose initial value is an empty list.
     */
    override operator fun invoke(): Any = mutableStateOf(emptyList<Any>(), Q_2.f)
}
