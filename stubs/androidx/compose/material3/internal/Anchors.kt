// Part of the material stand-in: the value a drawer or a sheet rests at. Nothing is dragged here;
// the state only moves between its anchors when it is told to. The compiled code reads the value's
// MutableState as "g" and the anchors as "d()" (a map "a" of anchor to offset).
package androidx.compose.material3.internal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class AnchoredState<T>(initialValue: T, anchors: Map<T, Float>, val confirmValueChange: (T) -> Boolean = { true }) {
    @JvmField
    val g: MutableState<T> = mutableStateOf(initialValue)

    @JvmField
    val targetState: MutableState<T> = mutableStateOf(initialValue)

    var anchors: DraggableAnchors<T> = DraggableAnchors(anchors)

    val currentValue: T get() = g.value
    val targetValue: T get() = targetState.value

    fun d(): DraggableAnchors<T> = anchors

    /** The offset of the current value's anchor. */
    fun requireOffset(): Float = anchors.a[g.value] ?: 0f
    fun e(): Float = requireOffset()

    /** Moves to [value] when the owner confirms the change; returns whether it moved. */
    fun moveTo(value: T): Boolean {
        if (value == g.value) return true
        if (!confirmValueChange(value)) return false
        targetState.value = value
        g.value = value
        return true
    }
}

class DraggableAnchors<T>(@JvmField val a: Map<T, Float>) {
    fun hasAnchorFor(value: T): Boolean = a.containsKey(value)
}
