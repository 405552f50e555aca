package app.ui5

import androidx.compose.runtime.MutableState

/**
 * The value callbacks of the search page's top bar (a merged lambda class of the first commit,
 * missing from it; kind picks the callback): 5 takes the typed query, 6 the toggle's new value.
 * Each puts the value in its [state], as app/ui6/ScreenBody hands them to the top bar.
 */
class ValueCallback(private val kind: Int, private val state: MutableState<*>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            5, 6 -> (state as MutableState<Any?>).value = value
            else -> error("ValueCallback kind $kind")
        }
    }
}
