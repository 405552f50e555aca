/*
 * Draws one list cell for the Stream at the index given as the second argument. The changed flags
 * are completed from p.g and p.e, and the cell falls through to p.U() when the masked flags equal
 * 146 and p.F() is true. Otherwise the source position chooses between an event card and a stream
 * card, and each is bracketed by p.b0 and p.r(false).
 */
package app.ui.list

import app.banner.BannerPosition
import app.model.BadgeSpec
import app.model.Stream
import app.playlist.FavoritesViewModel
import app.tvsearch.StreamAction
import app.ui.lambdas.DeferredAction
import app.util.TooltipHelper
import app.ui.util.DropdownHelper
import android.content.Context
import app.lazy.ItemScope
import kotlin.jvm.internal.Lambda

class ListItemContent(
    val items: List<Any?>,
    val source: BadgeSpec,
    val context: Context,
    val spanCount: Int,
    val listState: FavoritesViewModel,
) : Lambda<Any?>(4), Function4<ItemScope, Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: ItemScope,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ) {
        val index = (p2 as Number).toInt()
        val p = p3 as b0.p_2
        val flags = (p4 as Number).toInt()
        var changed = flags
        // When the bits under mask 6 are zero they get 4 or 2 from p.g(p1); the bits under mask 48
        // likewise get 32 or 16 from p.e(index).
        if ((flags and 6) == 0) {
            changed = flags or if (p.g(p1)) 4 else 2
        }
        var changedWithIndex = changed
        if ((flags and 48) == 0) {
            changedWithIndex = changed or if (p.e(index)) 32 else 16
        }
        // Example: flags 0 with p.g and p.e both false give 2|16=18, and 18 and 147 is 18, not
        // 146, so the cell draws. Skipping requires bits 2, 16 and 128 set and bit 1 clear.
        if ((changedWithIndex and 147) != 146 || !p.F()) {
            val item = items[index] as Stream
            // Event positions get a StreamAction of mode 1. All other positions pass a
            // DeferredAction and a StreamAction of mode 2.
            if (source.position == BannerPosition.EVENTS) {
                p.b0(2065204770)
                TooltipHelper.eventCard(item, StreamAction(context, item, spanCount, 1), p, 56)
                p.r(false)
            } else {
                p.b0(2065204992)
                DropdownHelper.streamCard(
                    item,
                    DeferredAction(item, listState, spanCount, 1),
                    StreamAction(context, item, spanCount, 2),
                    p,
                    8
                )
                p.r(false)
            }
        } else {
            p.U()
        }
    }
}
