// Holder for TV Compose material3's CarouselState under the short name "W3.I_2": the active item's
// index; b moves to the next item and c(itemCount) to the previous one, wrapping around the item
// count, and the field c tells whether the last move went backward.
package W3

import androidx.compose.runtime.mutableIntStateOf

class I_2(initialActiveItemIndex: Int = 0) {
    private val active = mutableIntStateOf(initialActiveItemIndex)

    val activeItemIndex: Int get() = active.intValue

    /** Whether the last move went to the previous item (isMovingBackward). */
    @JvmField var c: Boolean = false

    /** moveToNextItem(itemCount). */
    fun b(itemCount: Int) {
        if (itemCount == 0) return
        c = false
        active.intValue = Math.floorMod(active.intValue + 1, itemCount)
    }

    /** moveToPreviousItem(itemCount). */
    fun c(itemCount: Int) {
        if (itemCount == 0) return
        c = true
        active.intValue = Math.floorMod(active.intValue - 1, itemCount)
    }
}
