/*
 * Keeps one composable call's arguments and, when invoked, calls the composable picked by kind
 * with them. The flag and flags are passed the same way in every branch.
 */
package app.panel

import androidx.compose.runtime.Composer
import app.model.MediaItem
import app.model.Season
import app.model.Stream
import app.playlist.StreamLists
import app.season.SeasonTabs
import app.stream.StreamRows
import app.ui.TextInputs
import app.ui.TextStyleHelper
import app.playlist.PlaylistViewModel2

/**
 * Restart lambda that calls one of several composables depending on [kind].
 */
class DispatchLambda(
    private val state: Any?,
    private val options: Any?,
    private val flag: Boolean,
    private val second: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Takes a function-typed options argument and keeps the given kind.
     */
    constructor(state: Any?, flag: Boolean, options: Function<*>, second: Int, kind: Int) :
        this(state, options, flag, second, kind)

    /**
     * Always builds kind 6: direction goes to state and manager to options.
     */
    constructor(flag: Boolean, direction: h1.h_2, manager: S.J_2, second: Int) :
        this(direction, manager, flag, second, 6)

    /**
     * p2 is not read. The flags passed on are second with bit 1 set, so second = 4 gives 5.
     */
    override fun invoke(p1: Composer, p2: Int) {
        val changedFlags = b0.d_2.a0(second or 1)
        when (kind) {
            0 -> TextStyleHelper.CategoryItem(state as MediaItem, flag, options as (() -> Unit), p1, changedFlags)
            1 -> TextStyleHelper.StreamItem(state as Stream, flag, options as (() -> Unit), p1, changedFlags)
            2 -> StreamLists.StreamList(state as List<Stream>, options as PlaylistViewModel2, flag, p1, changedFlags)
            3 -> TextInputs.TextInput(state as String, flag, options as ((Float) -> Unit), p1, changedFlags)
            4 -> SeasonTabs.SeasonTab(state as Season, flag, options as (() -> Unit), p1, changedFlags)
            5 -> a.a_2.h(state as o0.q_2, options as (() -> Unit), flag, p1, changedFlags)
            // Here the flag comes first in the argument list, unlike the other branches.
            6 -> A7.m_2.i(flag, state as h1.h_2, options as S.J_2, p1, changedFlags)
            else -> StreamRows.StreamRow(state as Stream, flag, options as ((Any) -> Unit), p1, changedFlags)
        }
    }
}
