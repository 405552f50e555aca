// Stand-in for the material icon Filled.Star: an ImageVector named after it.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.namedIcon
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Filled.Star: ImageVector get() = namedIcon("Filled", "Star")
