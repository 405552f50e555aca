/*
 * Callback whose variant picks one of four jobs. Variant 0 registers one item per entry of the
 * list held in a MutableState, with CarouselItemContent as the content. Variants 1 and 2 walk the
 * part of startIndex to endIndex that falls inside a block, derive a key for each index, and write
 * it both to target's array and to w_2.f or a HashMap. Any other variant passes each non-null
 * array entry to T.d at a position computed from it and from startIndex and endIndex.
 */
package app.gridcontent

import E2.B_2
import J.t
import L0.T
import L0.U
import androidx.compose.runtime.MutableState
import app.model.BadgeSpec
import app.player.ui2.m_2
import app.player.ui2.n_2
import j0.a_2
import x.w_2
import java.util.HashMap

/**
 * startIndex and endIndex are reused per variant: as modifier and changedBits for
 * CarouselItemContent in variant 0, and as the pair packed by m_2.b in the last variant.
 */
class LazyListBuilder(
    val startIndex: Int,
    val endIndex: Int,
    val source: Any,
    val target: Any,
    val variant: Int
) : Function1<Any, Unit> {

    /**
     * Same fields, with source and target placed first in the parameter list.
     */
    constructor(source: Any, target: Any, startIndex: Int, endIndex: Int, variant: Int) :
        this(startIndex, endIndex, source, target, variant)

    override fun invoke(arg: Any) {
        when (variant) {
            0 -> {
                val scope = arg as H.h_2
                val list = (source as MutableState<*>).value as List<*>
                scope.U(list.size, null, ListItemLambda(list, 1),
                    a_2(CarouselItemContent(list, target as BadgeSpec, startIndex, endIndex), true, -1091073711))
            }
            1 -> {
                val block = arg as J.h_2
                val factory = (block.c as t).getKey()
                val absStart = block.a
                // Clamps to the block: with block.a 10 and block.b 5 the block covers 10 to 14, so
                // startIndex 12 and endIndex 20 loop over 12 to 14.
                val rangeStart = maxOf(startIndex, absStart)
                val rangeEnd = minOf(endIndex, absStart + block.b - 1)
                // No overlap means nothing is written for this block.
                if (rangeStart <= rangeEnd) {
                    var newKey: Any?
                    for (k in rangeStart..rangeEnd) {
                        // The factory gets the index relative to the block; a missing factory or a
                        // null result falls back to J.f_2 built from the absolute index.
                        newKey = factory?.invoke(k - absStart)
                        if (newKey == null) {
                            newKey = J.f_2(k)
                        }
                        (source as w_2).f(k, newKey)
                        val bucket = target as B_2
                        @Suppress("UNCHECKED_CAST")
                        (bucket.d as Array<Any?>)[k - bucket.b] = newKey
                    }
                }
            }
            2 -> {
                val block = arg as J.h_2
                val factory = (block.c as t).getKey()
                val absStart = block.a
                val rangeStart = maxOf(startIndex, absStart)
                val rangeEnd = minOf(endIndex, absStart + block.b - 1)
                if (rangeStart <= rangeEnd) {
                    var newKey: Any?
                    for (k in rangeStart..rangeEnd) {
                        newKey = factory?.invoke(k - absStart)
                        if (newKey == null) {
                            newKey = J.f_2(k)
                        }
                        @Suppress("UNCHECKED_CAST")
                        (source as HashMap<Any?, Int>)[newKey] = k
                        val bucket = target as B_2
                        @Suppress("UNCHECKED_CAST")
                        (bucket.d as Array<Any?>)[k - bucket.b] = newKey
                    }
                }
            }
            else -> {
                val block = arg as T
                // Align each placeable within the given size and place it
                @Suppress("UNCHECKED_CAST")
                for (pinned in (source as Array<U?>)) {
                    if (pinned != null) {
                        // m_2.b packs two ints into one Long, and the result comes back packed the
                        // same way.
                        val packed = (target as z.f_2).a.b.a(
                            m_2.b(pinned.a, pinned.b),
                            m_2.b(startIndex, endIndex),
                            n_2.Ltr
                        )
                        // The high 32 bits and the low 32 bits become the two ints, e.g.
                        // 0x0000000500000003 gives 5 and 3.
                        T.d(block, pinned, (packed shr 32).toInt(), (packed and 4_294_967_295L).toInt())
                    }
                }
            }
        }
    }
}
