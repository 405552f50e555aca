// Stand-in for Compose foundation's Image: it records an image node with its description.
package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode
import androidx.compose.ui.graphics.painter.Painter

fun Image(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: Any? = null,
    alpha: Float = 1f,
    colorFilter: Any? = null,
) = recordImage(painter, contentDescription, modifier, currentComposer)

/** Records an image showing [image] (a painter, a bitmap or a vector). */
fun recordImage(image: Any?, contentDescription: String?, modifier: Modifier, composer: Composer) {
    emitNode("image", modifier, composer, configure = {
        value = (image as? Painter)?.description ?: image?.toString()
        if (contentDescription != null) text = contentDescription
    }) {}
}

/** Image as compiled code calls it: all parameters, the composer, the changed flags and the default mask. */
fun Image(
    painter: Any?,
    contentDescription: String?,
    modifier: Modifier?,
    alignment: Alignment?,
    contentScale: Any?,
    alpha: Float,
    colorFilter: Any?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = recordImage(painter, contentDescription, if (defaults and 4 != 0 || modifier == null) Modifier else modifier, composer)
