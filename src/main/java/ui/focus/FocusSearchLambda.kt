/*
 * Single-argument lambda whose three captured values mean something different for each caseIndex
 * and are cast on use; a value of the wrong type throws ClassCastException. Case 0 filters
 * focus-search candidates, and case 1 adds list items to a LazyListScope. Cases 2 and 3 build g_2
 * objects over a snapshot list. Case 4 sets alpha, scale and transform origin on a graphics layer.
 * Any other case picks a transform origin for an enter/exit state.
 */
package ui.focus

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import app.playlist.PlaylistViewModel
import app.ui.list.ItemListFunction
import app.ui.listitem.ItemContentLambda
import l0.g_2
import z.l_2

class FocusSearchLambda(
    val delegate: Any?,
    val focusElement: Any?,
    val compositionDelegate: Any?,
    val caseIndex: Int
) : (Any?) -> Any? {
    /**
     * Cases 0 to 4 match exactly; any other index, negative ones included, runs lerp.
     */
    override fun invoke(focusElement0: Any?): Any? = when (caseIndex) {
        0 -> {
            setFocusElement(focusElement0)
        }

        1 -> {
            removeFocusElement(focusElement0)
        }

        2 -> {
            BooleanEquality(focusElement0)
        }

        3 -> {
            PrintMemCompHash(focusElement0)
        }

        4 -> {
            applyLayerProperties(focusElement0)
        }

        else -> {
            lerp(focusElement0)
        }
    }

    // Stops at the start node; reaching the root node is an error
    private fun setFocusElement(focusElement0: Any?): Boolean {
        val node = focusElement0 as FocusTargetNode
        // For any node other than the start node, the result is whatever compositionDelegate
        // returns for it, cast to Boolean, so that function must return a Boolean.
        return if (node == delegate) {
            false
        } else {
            // focusElement supplies the root through its f field. Reaching the root throws
            // IllegalStateException through error.
            val root = (focusElement as androidx.compose.ui.focus.b_2).f
            if (node == root) {
                error("Focus search landed at the root.")
            }
            @Suppress("UNCHECKED_CAST")
            (compositionDelegate as (FocusTargetNode) -> Any?).invoke(node) as Boolean
        }
    }

    private fun removeFocusElement(focusElement0: Any?) {
        val lazyScope = focusElement0 as LazyListScope
        @Suppress("UNCHECKED_CAST")
        val focusElement1 = delegate as State<List<Any?>?>
        // The state must hold a list here. Its size sets the item count, and the same list feeds
        // the key factory (ItemListFunction case 27), the content-type factory (case 28) and the
        // item content (ItemContentLambda case 4).
        val value = focusElement1.value!!
        val keyFactory = ItemListFunction(value, 27)
        val typeFactory = ItemListFunction(value, 28)
        // Item content also receives the PlaylistViewModel and the MutableState taken from the
        // other two fields.
        val function0Int = ItemContentLambda(value, focusElement as PlaylistViewModel, compositionDelegate as MutableState<*>, 4)
        @Suppress("UNCHECKED_CAST")
        lazyScope.items(
            value.size, keyFactory, typeFactory,
            composableLambdaInstance(-632812321, true, function0Int) as @Composable LazyItemScope.(Int) -> Unit
        )
    }

    private fun BooleanEquality(focusElement0: Any?): g_2 {
        @Suppress("UNCHECKED_CAST")
        val focusElement1 = delegate as SnapshotStateList<NavBackStackEntry>
        val entry = focusElement as NavBackStackEntry
        // The entry is appended to the snapshot list before g_2 is built, so the list already
        // contains it when g_2 receives it along with the DialogNavigator.
        focusElement1.add(entry)
        val navigator = compositionDelegate as DialogNavigator
        return g_2(navigator, entry, focusElement1, 1)
    }

    private fun PrintMemCompHash(focusElement0: Any?): g_2 {
        @Suppress("UNCHECKED_CAST")
        val focusElement1 = delegate as SnapshotStateList<Any?>
        // Unlike case 2, the list is left unchanged and is passed straight into g_2 with
        // focusElement and the l_2 value. The lambda's argument is unused in both cases.
        return g_2(focusElement1, focusElement, compositionDelegate as l_2)
    }

    private fun applyLayerProperties(focusElement0: Any?) {
        val graphicsScope = focusElement0 as GraphicsLayerScope
        @Suppress("UNCHECKED_CAST")
        val alpha = delegate as State<Number>?
        @Suppress("UNCHECKED_CAST")
        val alpha0 = focusElement as State<Number>?
        val value = alpha?.value
        // Each State may be null, and a missing value falls back to identity: alpha 1, scale 1,
        // origin Center. For example, delegate null and focusElement holding 0.5 give alpha 1 with
        // scaleX and scaleY 0.5.
        graphicsScope.alpha = value?.toFloat() ?: 1F
        val value0 = alpha0?.value
        // focusElement drives both scale axes, so the layer always scales uniformly.
        graphicsScope.scaleX = value0?.toFloat() ?: 1F
        val value1 = alpha0?.value
        graphicsScope.scaleY = value1?.toFloat() ?: 1F
        @Suppress("UNCHECKED_CAST")
        val property = compositionDelegate as State<TransformOrigin>?
        val property0 = property?.value
        graphicsScope.transformOrigin = property0 ?: TransformOrigin.Center
    }

    // Picks the transform origin for the given state, preferring the transition that is active in it
    private fun lerp(focusElement0: Any?): TransformOrigin {
        val state = focusElement0 as EnterExitState
        val enter = focusElement as EnterTransition
        val exit = compositionDelegate as ExitTransition
        // For example, in PreEnter with an enter transition lacking scale and an exit scale at
        // origin (0, 0), the exit origin is used. Visible ignores both transitions and uses the
        // TransformOrigin held in delegate.
        val invoke = when (state) {
            EnterExitState.PreEnter -> {
                enter.data.scale?.transformOrigin ?: exit.data.scale?.transformOrigin
            }

            EnterExitState.Visible -> {
                delegate as TransformOrigin?
            }

            EnterExitState.PostExit -> {
                exit.data.scale?.transformOrigin ?: enter.data.scale?.transformOrigin
            }
        }
        // A null result, from missing scales or a null delegate in Visible, becomes Center.
        return invoke ?: TransformOrigin.Center
    }

}
