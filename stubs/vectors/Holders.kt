// Holders for Compose UI's vector images under the renamed package "vectors".
package vectors

import androidx.compose.ui.graphics.Brush

typealias VectorImage = androidx.compose.ui.graphics.vector.ImageVector

object VectorFillDefaults {
    @JvmField val fillType: Int = B0.H_2.a
}

/** ImageVector.Builder with its compiled arguments (see B0.e_2); addPath adds a path of nodes. */
class VectorImageBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
) : B0.e_2(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, mask) {
    companion object {
        @JvmStatic
        fun addPath(builder: B0.e_2, nodes: List<*>, fillType: Int, fill: Brush?) = B0.e_2.a(builder, nodes, fillType, fill)
    }
}
