/*
 * Renders a single drawer entry, choosing by position between a text title and a tinted icon.
 */
package app.nav.drawer

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun NavDrawerItemLambda(index: Int, item: NavDrawerItem) {
    // Index 0 shows only name as a title, and its icon is ignored. Every other index shows only
    // the icon.
    if (index == 0) {
        Text(
            text = item.name,
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleSmall
        )
    } else {
        // A null iconColor falls back to the theme's onSurface color.
        Icon(
            imageVector = item.icon,
            contentDescription = null,
            tint = item.iconColor ?: MaterialTheme.colorScheme.onSurface
        )
    }
}
