// Stand-in for the material icon AutoMirrored.Filled.KeyboardArrowRight: an ImageVector named after it.
package androidx.compose.material.icons.automirrored.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.namedIcon
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.AutoMirrored.Filled.KeyboardArrowRight: ImageVector get() = namedIcon("AutoMirrored.Filled", "KeyboardArrowRight")
