/*
 * Binds a Stream and a stored block into a two-argument function that draws one of three item
 * views. The choice depends on kind: 0 gives an event card, 1 gives a stream row, and any other
 * value gives a playable card. In every branch the first argument becomes p, and flags with bit 1
 * set goes through b0.d_2.a0.
 */
package app.ui.list

import app.dispatch3.MultiCaseLambda
import app.model.Stream
import app.tvsearch.StreamAction
import app.ui.playlist.PlaylistComposables
import app.util.TooltipHelper
import app.ui.action.PlayActionComposables
import app.banner.PlayAction
import kotlin.jvm.internal.Lambda

class ItemContentLambda(
    val item: Stream,
    block: Lambda<*>,
    val flags: Int,
    val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * The block is cast to Function0 at construction, so a Lambda of another arity fails here.
     * Each branch then casts it again to the action type its renderer expects.
     */
    val block: Function0<*> = block as Function0<*>

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val p = p1 as b0.p_2
        val u = (p2 as Number).toInt()
        return when (kind) {
            0 -> {
                val flags = b0.d_2.a0(this.flags or 1)
                TooltipHelper.eventCard(item, block as StreamAction, p, flags)
            }
            1 -> {
                val flags = b0.d_2.a0(this.flags or 1)
                PlaylistComposables.streamRow(item, block as MultiCaseLambda, p, flags)
            }
            else -> {
                val flags = b0.d_2.a0(this.flags or 1)
                PlayActionComposables.playableCard(item, block as PlayAction, p, flags)
            }
        }
    }
}
