// Holders for Compose UI's geometry under the renamed package "geometry": a packed offset and the
// readers of a packed offset's coordinates.
package geometry

typealias PackedOffset = androidx.compose.ui.geometry.Offset

object Offsets {
    @JvmStatic fun x(offset: Long): Float = androidx.compose.ui.geometry.Offset(offset).x
    @JvmStatic fun y(offset: Long): Float = androidx.compose.ui.geometry.Offset(offset).y
}
