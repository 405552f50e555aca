// Holders for Compose UI's vector images under the short package "B0" of the compiled code: f_2 an
// image, e_2 its builder (made with the compiled constructor's arguments; a adds a path, b builds),
// H_2 the default fill type, and the path commands (j_2.c Close, m_2 LineTo, n_2 MoveTo,
// t RelativeHorizontalTo, u_2 RelativeLineTo, v_2 RelativeMoveTo, z_2 RelativeVerticalTo).
package B0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp

typealias f_2 = ImageVector
typealias m_2 = PathNode.LineTo
typealias n_2 = PathNode.MoveTo
typealias t = PathNode.RelativeHorizontalTo
typealias u_2 = PathNode.RelativeLineTo
typealias v_2 = PathNode.RelativeMoveTo
typealias z_2 = PathNode.RelativeVerticalTo

object j_2 {
    @JvmField val c: PathNode = PathNode.Close
}

object H_2 {
    /** The default fill type (non-zero), as the compiled code passes it. */
    @JvmField val a: Int = PathFillType.NonZero.value
}

/** ImageVector.Builder with its compiled arguments: sizes in dp as floats, the tint as a long. */
open class e_2(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    mask: Int,
) : ImageVector.Builder(
    name, Dp(defaultWidth), Dp(defaultHeight), viewportWidth, viewportHeight,
    if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
    if (mask and 64 != 0) BlendMode.SrcIn else BlendMode(tintBlendMode),
    autoMirror,
) {
    fun b(): ImageVector = build()

    companion object {
        /** Adds a path of [nodes] with [fillType] filled by [fill]. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun a(builder: e_2, nodes: List<*>, fillType: Int, fill: Brush?) {
            builder.addPath(nodes as List<PathNode>, PathFillType(fillType), fill = fill)
        }
    }
}
