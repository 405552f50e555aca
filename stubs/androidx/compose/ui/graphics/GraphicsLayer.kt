// Stand-in for Compose UI's graphics layer modifier: the layer's properties are kept, not drawn.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.inert

fun Modifier.graphicsLayer(block: GraphicsLayerScope.() -> Unit): Modifier =
    inert("graphicsLayer", ReusableGraphicsLayerScope().apply(block))

fun Modifier.graphicsLayer(
    scaleX: Float = 1f,
    scaleY: Float = 1f,
    alpha: Float = 1f,
    translationX: Float = 0f,
    translationY: Float = 0f,
    rotationZ: Float = 0f,
    shape: Shape = RectangleShape,
    clip: Boolean = false,
): Modifier = graphicsLayer {
    this.scaleX = scaleX; this.scaleY = scaleY; this.alpha = alpha
    this.translationX = translationX; this.translationY = translationY; this.rotationZ = rotationZ
    this.shape = shape; this.clip = clip
}

/**
 * The compiled form: b is graphicsLayer with some of its parameters; the mask's bits follow
 * graphicsLayer's full parameter list (0 scaleX, 1 scaleY, 2 alpha, 3 translationX,
 * 8 rotationZ, 11 shape, 12 clip), a set bit meaning "default".
 */
object a_2 {
    @JvmStatic
    fun b(
        modifier: Modifier,
        scaleX: Float,
        scaleY: Float,
        alpha: Float,
        translationX: Float,
        rotationZ: Float,
        shape: Shape?,
        clip: Boolean,
        mask: Int,
    ): Modifier = modifier.graphicsLayer {
        if (mask and 1 == 0) this.scaleX = scaleX
        if (mask and 2 == 0) this.scaleY = scaleY
        if (mask and 4 == 0) this.alpha = alpha
        if (mask and 8 == 0) this.translationX = translationX
        if (mask and 256 == 0) this.rotationZ = rotationZ
        if (mask and 2048 == 0 && shape != null) this.shape = shape
        if (mask and 4096 == 0) this.clip = clip
    }
}
