// Stand-in for Compose foundation's gesture types: orientations, scrollable states and fling
// behaviours. Nothing is dragged here; a scrollable state moves only when the code scrolls it.
package androidx.compose.foundation.gestures

enum class Orientation { Vertical, Horizontal }

interface ScrollScope {
    fun scrollBy(pixels: Float): Float
}

interface ScrollableState {
    val isScrollInProgress: Boolean
    val canScrollForward: Boolean get() = true
    val canScrollBackward: Boolean get() = true

    /** Moves by [delta] pixels at once and returns how far it moved. */
    fun dispatchRawDelta(delta: Float): Float

    suspend fun scrollBy(value: Float): Float = dispatchRawDelta(value)
}

interface FlingBehavior {
    suspend fun ScrollScope.performFling(initialVelocity: Float): Float
}

/** The fling that stops at once: nothing moves by itself here. */
object NoFlingBehavior : FlingBehavior {
    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float = initialVelocity
}
