/*
 * Writes a value into the held MutableState according to kind, after casting the argument to what
 * that kind expects: a u_2 whose b() and a() results are combined or taken singly, a String stored
 * as is or as a non-empty flag, a Boolean, a copied Configuration, or the u_2 itself. Kinds 15 and
 * 20 instead read a list from the state and pass it to the o_2 argument's U method. Unlisted kinds
 * take the Boolean path.
 */
package app.ui2

import V3.o_2
import android.content.res.Configuration
import androidx.compose.runtime.MutableState
import app.compose2.ComposeItemsLambda
import app.gridcontent.PlaylistItemLambda
import kotlin.jvm.internal.Lambda
import t0.u_2

final class StateSetter(val kind: Int, val state: MutableState<Any?>) :
    Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val any = value
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0, 1, 6, 10, 11, 21, 22 -> {
                val focusState = value as u_2
                state.value = focusState.b() || focusState.a()
            }

            2, 5, 24, 28 -> {
                val focusState = value as u_2
                state.value = focusState.a()
            }

            3, 4, 9, 14, 25 -> {
                val focusState = value as u_2
                state.value = focusState.b()
            }

            7, 8 -> {
                val s = any as String
                state.value = s.length > 0
            }

            12, 13, 16 -> {
                val s = any as String
                state.value = s
            }

            15 -> {
                val scope = value as o_2
                val iterable = state.value as List<*>
                // Kinds 15 and 20 differ only in the numbers passed to PlaylistItemLambda (18 or
                // 19) and ComposeItemsLambda (4 or 5); state.value must hold a List or the cast
                // throws.
                scope.U(iterable.size, null, PlaylistItemLambda(iterable as List<Any?>, 18), j0.a_2(
                    ComposeItemsLambda(iterable as List<Any?>, 4), true, -522110153))
            }

            20 -> {
                val scope = value as o_2
                val iterable = state.value as List<*>
                scope.U(iterable.size, null, PlaylistItemLambda(iterable as List<Any?>, 19), j0.a_2(
                    ComposeItemsLambda(iterable as List<Any?>, 5), true, -522110153))
            }

            17, 18, 19, 26 -> {
                state.value = any as Boolean
            }

            23 -> {
                val configuration = value as Configuration
                // Storing a copy keeps later changes to the passed Configuration out of the state.
                state.value = Configuration(configuration)
            }

            27 -> {
                val focusState = value as u_2
                state.value = focusState
            }

            else -> {
                // Any other argument type throws ClassCastException here.
                state.value = any as Boolean
            }
        }
    }
}
