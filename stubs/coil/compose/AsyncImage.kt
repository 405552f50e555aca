// Stand-in for Coil's AsyncImage (an image loader): it records an image node with its content
// description and loads nothing, so no image ever arrives.
package coil.compose

import androidx.compose.foundation.recordImage
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
) = recordImage(placeholder, contentDescription, modifier, currentComposer)
