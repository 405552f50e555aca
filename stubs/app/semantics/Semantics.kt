// Stand-in for Compose semantics under the renamed package "app.semantics": a configuration maps
// keys to values; the scroll keys the scroll capture reads.
package app.semantics

import app.geometry.Vector2

class SemanticsKey<T>(val name: String) {
    override fun toString() = "SemanticsKey($name)"
}

class SemanticsConfig {
    private val values = LinkedHashMap<SemanticsKey<*>, Any?>()

    operator fun <T> set(key: SemanticsKey<T>, value: T) { values[key] = value }

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: SemanticsKey<T>): T =
        if (values.containsKey(key)) values[key] as T else throw IllegalStateException("Key not present: $key")

    @Suppress("UNCHECKED_CAST")
    fun <T> getOrNull(key: SemanticsKey<T>): T? = values[key] as T?
}

/** The scroll range of an axis: its value and maximum, and whether it runs reversed. */
class AxisRange(val value: () -> Float, val maxValue: () -> Float, val reverse: Boolean = false)

object ScrollActions {
    /** Scrolls by an offset and answers the offset consumed. */
    @JvmField
    val scrollByOffset = SemanticsKey<suspend (Vector2) -> Vector2>("ScrollByOffset")
}

object ScrollProperties {
    @JvmField
    val axisRange = SemanticsKey<AxisRange>("VerticalScrollAxisRange")
}
