/*
 * Runs one of five one-argument jobs, chosen by kind, over the item list and state captured at
 * construction. Kinds 0 and 2 visit each placeable of each item, build its offset, mirror one half
 * of it when the item's flag is set, and pass placeable and final position to T.j for vertical
 * items or T.h otherwise. Kind 1 passes size and a T3.e_2 interval to scope.h.d. Kinds 3 and 4
 * give size, a key lambda and wrapped content to scope.U.
 */
package app.grid

import L0.T
import L0.U
import b0.W
import kotlin.jvm.internal.Lambda

class GridPlacementLambda(
    items: ArrayList<*>,
    @JvmField val state: W<Any?>,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kinds 1, 3 and 4 cast this back to ArrayList, which holds because the constructor accepts
     * only an ArrayList.
     */
    @JvmField val items: List<*> = items

    override operator fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                // place every placeable of each measured item at its offset
                val scope = p as T
                val list = items
                val size = list.size
                for (i in 0 until size) {
                    val item = list[i] as r_2
                    // An item whose o is still Int.MIN_VALUE aborts the call with an exception,
                    // after the items before it in the list have already been placed.
                    if (item.o == Int.MIN_VALUE) {
                        throw IllegalArgumentException("position() should be called first")
                    }
                    val placeables = item.g
                    val count = placeables.size
                    for (index in 0 until count) {
                        val placeable = placeables[index] as U
                        val vertical = item.c
                        if (vertical) {
                            placeable.b
                        } else {
                            placeable.a
                        }
                        // q packs two ints in one Long: the shifts below read the high 32 bits as
                        // the first half and the low 32 bits as the second.
                        var offset = item.q
                        item.j.a(index, item.b)
                        // With e set, one half is mirrored within o. Vertical items keep the first
                        // half and get o - second - placeable.b. Horizontal items do the reverse
                        // with placeable.a. For example, vertical with o = 500, second = 100 and
                        // placeable.b = 40 gives 360.
                        if (item.e) {
                            offset = i1.j_2.d(
                                if (vertical) (offset shr 32).toInt()
                                else item.o - (offset shr 32).toInt() - (if (vertical) placeable.b else placeable.a),
                                if (vertical) item.o - (offset and 0xffffffffL).toInt() - (if (vertical) placeable.b else placeable.a)
                                else (offset and 0xffffffffL).toInt()
                            )
                        }
                        val position = i1.i_2.c(offset, item.h)
                        if (vertical) {
                            T.j(scope, placeable, position)
                        } else {
                            T.h(scope, placeable, position)
                        }
                    }
                }
                // The value is read and dropped; the read is the line's only effect.
                state.value
                return Unit
            }
            1 -> {
                val scope = p as T3.g_2
                val size = items.size
                val list = items as ArrayList<*>
                val keyLambda = B8.a_2(list, 12)
                val itemLambda = I8.j_2(list, state, 1)
                val content = j0.a_2(itemLambda, true, -1358692764)
                val interval = T3.e_2(T3.f_2.e, keyLambda, content)
                // All size entries go to scope.h.d in one call, with key and content lambdas built
                // over the same list.
                scope.h.d(size, interval)
                return Unit
            }
            2 -> {
                // place every placeable of each measured item at its stored offset
                val scope = p as T
                val list = items
                val size = list.size
                for (i in 0 until size) {
                    val item = list[i] as K.k
                    if (item.n == Int.MIN_VALUE) {
                        throw IllegalArgumentException("position() should be called first")
                    }
                    val placeables = item.c
                    val count = placeables.size
                    for (index in 0 until count) {
                        val placeable = placeables[index] as U
                        // Offsets lie flat in item.l, two per placeable, so placeable 3 reads l[6]
                        // and l[7]; l needs at least twice as many entries as c.
                        val slot = index * 2
                        val offsets = item.l
                        var offset = i1.j_2.d(offsets[slot], offsets[slot + 1])
                        // Mirroring matches kind 0 but follows item.i, with item.n as the main
                        // size, and there is no per-placeable call like kind 0's item.j.a.
                        val reversed = item.i
                        val vertical = item.j
                        if (reversed) {
                            val mainOffset: Int
                            if (vertical) {
                                mainOffset = (offset shr 32).toInt()
                            } else {
                                mainOffset = item.n - (offset shr 32).toInt() - (if (vertical) placeable.b else placeable.a)
                            }
                            offset = i1.j_2.d(
                                mainOffset,
                                if (vertical) item.n - (offset and 0xffffffffL).toInt() - (if (vertical) placeable.b else placeable.a)
                                else (offset and 0xffffffffL).toInt()
                            )
                        }
                        val position = i1.i_2.c(offset, item.d)
                        if (vertical) {
                            T.j(scope, placeable, position)
                        } else {
                            T.h(scope, placeable, position)
                        }
                    }
                }
                state.value
                return Unit
            }
            3 -> {
                val scope = p as h_2
                val size = items.size
                val list = items as ArrayList<*>
                val keyLambda = O8.h_2(list, 22)
                val itemLambda = I8.j_2(list, state, 3)
                scope.U(size, null, null, keyLambda, j0.a_2(itemLambda, true, 699646206))
                return Unit
            }
            else -> {
                val scope = p as h_2
                val size = items.size
                val list = items as ArrayList<*>
                // Differs from kind 3 only in the second argument to O8.h_2 (23 instead of 22) and
                // the kind given to I8.j_2 (4 instead of 3); both pass null for U's second and
                // third arguments.
                val keyLambda = O8.h_2(list, 23)
                val itemLambda = I8.j_2(list, state, 4)
                scope.U(size, null, null, keyLambda, j0.a_2(itemLambda, true, 699646206))
                return Unit
            }
        }
    }
}
