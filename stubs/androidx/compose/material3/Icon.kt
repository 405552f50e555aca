// Stand-in for Compose material3's Icon: it records an icon node whose text is the content
// description (what a reader of the screen is told) and whose value is the image's name.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.UiNode
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.applyModifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
) {
    showIcon(imageVector, contentDescription, modifier, currentComposer)
}

@Composable
fun Icon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
) {
    showIcon(painter, contentDescription, modifier, currentComposer)
}

/** The compiled form: image (a vector or a painter), description, modifier, tint, composer, masks. */
fun Icon(
    image: Any?,
    contentDescription: String?,
    modifier: Modifier?,
    tint: Long,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    showIcon(image, contentDescription, if (default and 4 != 0) null else modifier, composer)
}

/** The name of an image: a vector's name or what a painter shows. */
fun imageName(image: Any?): String? = when (image) {
    null -> null
    is ImageVector -> image.name
    is Painter -> image.description
    else -> image.toString()
}

/** Records an icon node: its text is the description, its value the image's name. */
fun showIcon(image: Any?, contentDescription: String?, modifier: Modifier?, composer: Composer) {
    val node = UiNode("icon")
    node.text = contentDescription
    node.value = imageName(image)
    applyModifier(node, modifier ?: Modifier)
    composer.recordNode(node) {}
}
