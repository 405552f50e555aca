// Holders for Compose material icons under the renamed root "icons": icon getters (an ImageVector
// named after the icon, or after its use where the name does not tell) and the static fields where
// the code caches the icons it builds itself.
package icons

import androidx.compose.material.icons.namedIcon
import androidx.compose.ui.graphics.vector.ImageVector

typealias VectorIcon = ImageVector

object AppIcons {
    /** A toggle's icon while it is off. */
    @JvmStatic
    fun inactiveIcon(): ImageVector = namedIcon("Filled", "Inactive")
}

object FireIcon {
    /** The cached fire icon. */
    @JvmField
    var cached: ImageVector? = null
}

object IconCache {
    /** The cached "Filled.ConnectedTv" icon. */
    @JvmField
    var cachedConnectedTv: ImageVector? = null

    /** The icon of a DLNA device. */
    @JvmStatic
    fun dlnaIcon(): ImageVector = namedIcon("Filled", "Tv")
}

object SharedIcons {
    /** The cached "Outlined.Create" icon. */
    @JvmField
    var createIcon: ImageVector? = null

    /** The column layout's icon. */
    @JvmStatic
    fun columnIcon(): ImageVector = namedIcon("Filled", "ViewColumn")

    /** A box's default content (kind 0): a progress spinner, as while the box's content loads. */
    @JvmStatic
    fun containerContent(kind: Int, composer: androidx.compose.runtime.Composer) {
        check(kind == 0) { "containerContent kind $kind" }
        composer.startRestartGroup(-819894231)
        androidx.compose.material3.CircularProgressIndicator()
        composer.endRestartGroup()
    }
}
