// Holders for Compose UI's geometry under the renamed package "geometry": a packed offset, a
// rectangle, and the readers of packed offsets and sizes.
package geometry

typealias PackedOffset = androidx.compose.ui.geometry.Offset
typealias Rect = androidx.compose.ui.geometry.Rect

object Offsets {
    @JvmStatic fun x(offset: Long): Float = androidx.compose.ui.geometry.Offset(offset).x
    @JvmStatic fun y(offset: Long): Float = androidx.compose.ui.geometry.Offset(offset).y
}

object Sizes {
    @JvmStatic fun width(size: Long): Float = androidx.compose.ui.geometry.Size(size).width
    @JvmStatic fun height(size: Long): Float = androidx.compose.ui.geometry.Size(size).height
}
