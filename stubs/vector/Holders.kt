// Holders for Compose UI's vector images under the renamed package "vector": the image, its
// builder in the compiled form, the path commands and the default fill type.
package vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.PathNode

typealias ImageVector = androidx.compose.ui.graphics.vector.ImageVector
typealias MoveTo = PathNode.MoveTo
typealias LineTo = PathNode.LineTo
typealias CurveTo = PathNode.CurveTo
typealias RelativeLineTo = PathNode.RelativeLineTo
typealias RelativeCurveTo = PathNode.RelativeCurveTo
typealias RelativeReflectiveCurveTo = PathNode.RelativeReflectiveCurveTo
typealias ClosePath = PathNode.Close

object PathClose {
    @JvmField val instance: PathNode = PathNode.Close
}

object VectorDefaults {
    @JvmField val defaultFillType: Int = B0.H_2.a
}

/** ImageVector.Builder with its compiled arguments (see B0.e_2); addPath adds a path of nodes. */
class ImageVectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
) : B0.e_2(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, mask) {
    companion object {
        @JvmStatic
        fun addPath(builder: B0.e_2, nodes: List<*>, fillType: Int, fill: Brush?) = B0.e_2.a(builder, nodes, fillType, fill)
    }
}
