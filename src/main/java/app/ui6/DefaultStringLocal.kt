package app.ui6

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

/** Non-capturing `() -> Any?` lambdas: an empty string state, a TV media-type state, or nothing. */
class DefaultStringLocal(private val kind: Int) : Function0<Any?> {
    /**
     * Each call builds a new state object, so callers that need one shared state must remember the
     * result rather than invoke again.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> mutableStateOf("", structuralEqualityPolicy())
        1 -> mutableStateOf(SearchMediaType.TV, structuralEqualityPolicy())
        else -> Unit
    }

    companion object {
        /**
         * Shared instances exist because these lambdas capture nothing; reuse avoids allocating
         * one per call site.
         */
        @JvmField val EMPTY_INSTANCE = DefaultStringLocal(0)
        @JvmField val DEFAULT_INSTANCE = DefaultStringLocal(1)
        @JvmField val NOOP_INSTANCE = DefaultStringLocal(2)
    }
}
