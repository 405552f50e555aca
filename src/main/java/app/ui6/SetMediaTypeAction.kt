package app.ui6

import androidx.compose.runtime.MutableState

/** Callbacks that switch the media type to movies (kind 0) or series (kind 1) and set the query. */
class SetMediaTypeAction(
    private val query: String,
    private val mediaType: MutableState<SearchMediaType>,
    private val queryState: MutableState<String>,
    private val kind: Int,
) : Function0<Unit> {
    /**
     * Both kinds set the media type first and then the query, so anything observing both sees the
     * new type by the time the query changes.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                mediaType.value = SearchMediaType.MOVIES
                queryState.value = query
            }
            else -> {
                mediaType.value = SearchMediaType.SERIES
                queryState.value = query
            }
        }
    }
}
