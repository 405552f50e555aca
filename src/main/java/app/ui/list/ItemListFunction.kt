/*
 * Packs many small list callbacks into one one-argument function, and kind picks what is done with
 * the captured list. The index-taking kinds read list[index] and return a derived key or null. The
 * other kinds take a scope, walk the whole list in order, and call a scope method for each element
 * or invoke each element. Kinds 13, 16 and 26 register the list size with a scope. They pass a
 * nested ItemListFunction as content type and a ComposeItemsLambda as content.
 */
package app.ui.list

import L0.T
import L0.U
import app.compose2.ComposeItemsLambda
import app.lazy.LineInfo
import app.model.BadgeSpec
import app.model.ListSpec
import app.model.Stream
import kotlin.jvm.internal.Lambda

class ItemListFunction(val list: List<Any?>, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(args: Any?): Any? {
        // Key and content type lambdas read the item and return its key, or null as the shared content type.
        return when (kind) {
            // Kinds 0, 10, 19 and 27 all key by BadgeSpec title, so two badges with equal titles
            // yield equal keys.
            0 -> (list[args as Int] as BadgeSpec).title
            1 -> {
                // The element is still read, so an out-of-range index throws instead of returning
                // null.
                list[args as Int]
                null
            }
            2 -> {
                // Example: id 7 and name News give the key "7-News"; an element that is not a
                // ListSpec throws ClassCastException.
                val vod = list[args as Int] as ListSpec
                "${vod.id}-${vod.name}"
            }
            3 -> {
                list[args as Int]
                null
            }
            4 -> {
                // Each element is cast to U and passed to T.d with zeros, in list order; an empty
                // list makes no calls.
                val scope = args as T
                val items = list
                val size = items.size
                for (i in 0..<size) {
                    T.d(scope, items[i] as U, 0, 0)
                }
                Unit
            }
            5 -> {
                val scope = args as T
                val items = list
                val size = items.size
                for (i in 0..<size) {
                    val item = items[i] as LineInfo
                    // Int.MIN_VALUE marks a line whose layout size is still unset, so placing it
                    // before position() throws.
                    if (item.mainAxisLayoutSize == Int.MIN_VALUE) {
                        throw IllegalArgumentException("position() should be called first")
                    }
                    val placeables = item.placeables
                    for (index in 0..<placeables.size) {
                        val placeable = placeables[index] as U
                        val mainAxisSize = if (item.isVertical) placeable.b else placeable.a
                        val offset = item.offset
                        item.getParentData(index)
                        // The packed offset holds x in the high 32 bits and y in the low 32 bits,
                        // as the shifts and masks below read it.
                        var placeOffset = offset
                        // Mirror the offset along the main axis for a reversed layout.
                        if (item.reverseLayout) {
                            // Example: a vertical line of size 500 with a placeable 100 long at
                            // y=40 mirrors to y=500-40-100=360, while x stays the same.
                            val x = if (item.isVertical) {
                                (offset shr 32).toInt()
                            } else {
                                item.mainAxisLayoutSize - (offset shr 32).toInt() - mainAxisSize
                            }
                            val y = if (item.isVertical) {
                                item.mainAxisLayoutSize - (offset and 0xFFFFFFFFL).toInt() - mainAxisSize
                            } else {
                                (offset and 0xFFFFFFFFL).toInt()
                            }
                            placeOffset = i1.j_2.d(x, y)
                        }
                        // visualOffset is added per component after any mirroring, so it is never
                        // reversed itself.
                        val visualOffset = item.visualOffset
                        val position = i1.j_2.d(
                            (placeOffset shr 32).toInt() + (visualOffset shr 32).toInt(),
                            (placeOffset and 0xFFFFFFFFL).toInt() + (visualOffset and 0xFFFFFFFFL).toInt()
                        )
                        if (item.isVertical) {
                            T.j(scope, placeable, position)
                        } else {
                            T.h(scope, placeable, position)
                        }
                    }
                }
                Unit
            }
            6 -> {
                // Kind 6 treats every element as a one-argument function and passes the same args
                // to each one in list order.
                val items = list
                val size = items.size
                for (i in 0..<size) {
                    (items[i] as Function1<Any?, Any?>).invoke(args)
                }
                Unit
            }
            7 -> {
                // Kind 7 matches kind 4 but calls T.f instead of T.d.
                val scope = args as T
                val items = list
                val size = items.size
                for (i in 0..<size) {
                    T.f(scope, items[i] as U, 0, 0)
                }
                Unit
            }
            8 -> {
                // Kind 8 makes the same T.f calls as kind 7, bounded by lastIndex. An empty list
                // has lastIndex -1, so the loop is skipped.
                val scope = args as T
                val items = list
                val last = items.lastIndex
                if (last >= 0) {
                    var i = 0
                    while (true) {
                        T.f(scope, items[i] as U, 0, 0)
                        if (i == last) {
                            break
                        }
                        ++i
                    }
                }
                Unit
            }
            9 -> {
                list[args as Int]
                null
            }
            10 -> (list[args as Int] as BadgeSpec).title
            11 -> {
                list[args as Int]
                null
            }
            12 -> {
                list[args as Int]
                null
            }
            13 -> {
                val scope = args as H.h_2
                val items = list
                val size = items.size
                // The list size is the item count and the key slot is null. Kind 12 gives null
                // content types, and ComposeItemsLambda kind 7 draws each item.
                val contentType = ItemListFunction(items, 12)
                val content = ComposeItemsLambda(items, 7)
                scope.U(size, null, contentType, j0.a_2(content, true, -632812321))
                Unit
            }
            14 -> {
                list[args as Int]
                null
            }
            15 -> {
                list[args as Int]
                null
            }
            16 -> {
                // Kind 16 mirrors kind 13 for an I.h_2 scope, which takes one more null before the
                // content type. It uses content-type kind 15 and content kind 8.
                val scope = args as I.h_2
                val items = list
                val size = items.size
                val contentType = ItemListFunction(items, 15)
                val content = ComposeItemsLambda(items, 8)
                scope.U(size, null, null, contentType, j0.a_2(content, true, 699646206))
                Unit
            }
            // Kind 17 keys each Stream by its id3.
            17 -> (list[args as Int] as Stream).id3
            18 -> {
                list[args as Int]
                null
            }
            19 -> (list[args as Int] as BadgeSpec).title
            20 -> {
                list[args as Int]
                null
            }
            21 -> {
                list[args as Int]
                null
            }
            22 -> {
                list[args as Int]
                null
            }
            23 -> {
                list[args as Int]
                null
            }
            24 -> {
                list[args as Int]
                null
            }
            25 -> {
                list[args as Int]
                null
            }
            26 -> {
                // Kind 26 equals kind 16 except that it uses content-type kind 25 and
                // ComposeItemsLambda kind 9.
                val scope = args as I.h_2
                val items = list
                val size = items.size
                val contentType = ItemListFunction(items, 25)
                val content = ComposeItemsLambda(items, 9)
                scope.U(size, null, null, contentType, j0.a_2(content, true, 699646206))
                Unit
            }
            27 -> (list[args as Int] as BadgeSpec).title
            28 -> {
                list[args as Int]
                null
            }
            else -> {
                // Every kind not matched above, including 28 and negative values, reads the
                // element and returns null.
                list[args as Int]
                null
            }
        }
    }
}
