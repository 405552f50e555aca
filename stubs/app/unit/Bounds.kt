// Stand-in for Compose's IntRect under the renamed package "app.unit".
package app.unit

data class Bounds(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    val width: Int get() = right - left
    val height: Int get() = bottom - top
}
