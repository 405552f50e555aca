/*
 * One drawer entry: a label, an icon, an optional tint and a click action.
 */
package app.nav.drawer

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class NavDrawerItem(
    val name: String,
    val icon: ImageVector,
    val iconColor: Color?,
    val onClick: () -> Unit
)
