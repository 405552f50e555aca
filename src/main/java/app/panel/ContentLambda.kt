/*
 * Holds the arguments of TextStyleHelper.StreamCard so the card can be composed again with the
 * same values. Each call passes the supplied Composer and the captured flags with bit 1 set
 * through b0.d_2.a0.
 */
package app.panel

import androidx.compose.runtime.Composer
import app.model.Stream
import app.ui.TextStyleHelper
import app.viewmodel.StreamsViewModel

/**
 * Restart lambda that calls [TextStyleHelper.StreamCard] with the captured arguments.
 */
class ContentLambda(
    private val state: o0.q_2,
    private val options: StreamsViewModel,
    private val items: Stream,
    private val index: Int,
    private val spec: D.j_2,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    /**
     * p2 is not read. Both kind branches make the same call.
     */
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                val co = b0.d_2.a0(changedFlags or 1)
                TextStyleHelper.StreamCard(state, options, items, index, spec, onClick, p1, co)
            }
            else -> {
                val co = b0.d_2.a0(changedFlags or 1)
                TextStyleHelper.StreamCard(state, options, items, index, spec, onClick, p1, co)
            }
        }
    }
}
