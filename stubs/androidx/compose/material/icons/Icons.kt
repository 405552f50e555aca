// Stand-in for Compose's material icons: each icon is an ImageVector named after it (nothing is
// drawn). The icon sets are the receivers of the icon properties, as in the library.
package androidx.compose.material.icons

import androidx.compose.ui.graphics.vector.ImageVector

object Icons {
    object Filled
    object Outlined
    object Rounded
    object Sharp
    object TwoTone

    /** The default set is the filled one. */
    val Default: Filled get() = Filled

    object AutoMirrored {
        object Filled
        object Outlined

        val Default: Filled get() = Filled
    }
}

private val cache = HashMap<String, ImageVector>()

/** The icon [name] ("Close") of the set [set] ("Filled", "AutoMirrored.Filled"), made once. */
fun namedIcon(set: String, name: String): ImageVector =
    synchronized(cache) { cache.getOrPut("$set.$name") { ImageVector(name) } }
