// The app's own icons (app.ui.icons), missing from the tree: each an ImageVector named after its
// use, as the player overlay and its panels show them.
package app.ui.icons

import androidx.compose.ui.graphics.vector.ImageVector

fun addIcon(): ImageVector = ImageVector("add")

fun channelsIcon(): ImageVector = ImageVector("channels")

fun infoIcon(): ImageVector = ImageVector("info")

fun qualityIcon(): ImageVector = ImageVector("quality")

fun splitIcon(): ImageVector = ImageVector("split")
