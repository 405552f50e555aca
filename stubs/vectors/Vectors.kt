// Holders for Compose's vector images under the renamed root "vectors": the image, its builder in
// the compiled form (a name, sizes, a viewport, a tint; paths are added and the image is built)
// and the default fill type. Nothing is drawn: the builder collects the paths, the image keeps its
// name.
package vectors

import androidx.compose.material.icons.namedIcon
import androidx.compose.ui.graphics.vector.ImageVector

typealias VectorImage = ImageVector

class VectorImageBuilder(
    val name: String,
    val defaultWidth: Float,
    val defaultHeight: Float,
    val viewportWidth: Float,
    val viewportHeight: Float,
    val tintColor: Long,
    val tintBlendMode: Int,
    val autoMirror: Boolean,
    default: Int,
) {
    private val paths = ArrayList<Any?>()

    fun build(): ImageVector = ImageVector(name)

    companion object {
        /** Adds a path (its nodes, fill type and fill) to [builder]. */
        @JvmStatic
        fun addPath(builder: VectorImageBuilder, nodes: Any?, fillType: Int, fill: Any?): VectorImageBuilder {
            builder.paths.add(nodes)
            return builder
        }
    }
}

object VectorFillDefaults {
    /** PathFillType.NonZero. */
    @JvmField
    val fillType: Int = 0
}

object DefaultIcons {
    /** A toggle's icon while it is off. */
    @JvmStatic
    fun inactiveIcon(): ImageVector = namedIcon("Filled", "Inactive")
}
