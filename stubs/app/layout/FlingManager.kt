// Stand-in for Compose's scroll capture callback under the renamed package "app.layout": the
// scrolling node it captures, the scroller that moves it by relative amounts, the listener told
// while a capture runs, and the capture of one bounds of the node.
package app.layout

import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.semantics.SemanticsConfig
import app.unit.Bounds

class FlingManager(val node: CaptureNode, val scroller: RelativeScroller, val listener: CaptureListener) {
    /** Scrolls so that [bounds] is in view and answers the part of it that was captured. */
    suspend fun capture(session: ScrollCaptureSession?, bounds: Bounds): Bounds {
        val viewportHeight = node.viewport.height()
        val top = bounds.top - scroller.scrollAmount.toInt()
        if (top < 0 || top + bounds.height > viewportHeight) scroller.scrollBy(bounds.top - scroller.scrollAmount)
        val shifted = bounds.top - scroller.scrollAmount.toInt()
        val visibleTop = maxOf(0, shifted)
        val visibleBottom = minOf(viewportHeight, shifted + bounds.height)
        if (visibleBottom <= visibleTop) return Bounds(0, 0, 0, 0)
        val offset = scroller.scrollAmount.toInt()
        return Bounds(bounds.left, visibleTop + offset, bounds.right, visibleBottom + offset)
    }
}

/** The node a capture scrolls: its semantics and its viewport. */
class CaptureNode(val config: SemanticsConfig, val viewport: Rect)

/** Moves a scrollable by relative amounts, keeping the sum moved so far. */
class RelativeScroller(private val scroll: suspend (Float) -> Float) {
    var scrollAmount: Float = 0f
        private set

    suspend fun scrollBy(delta: Float): Float {
        val consumed = scroll(delta)
        scrollAmount += consumed
        return consumed
    }
}

class CaptureListener {
    val state: MutableState<Boolean> = mutableStateOf(false)
}

/** A scrollable node found for scroll capture: its depth in the tree and its viewport. */
class CaptureCandidate(val depth: Int, val viewport: Rect)
