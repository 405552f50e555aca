// Holders for Compose material icons under the short name "jb" (the compiled code's names): icon
// getters (an ImageVector named after the icon; where the compiled name does not tell which icon
// it is, it is named after its use), the static fields where the code caches the icons it builds
// itself, the loading indicator drawn in the theme's colour, and activity-compose's BackHandler
// (l_2.a), which the shrinker put in the same class.
package jb

import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.namedIcon
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

object d_2 {
    /** The cached "Filled.Fullscreen" icon. */
    @JvmField
    var d: ImageVector? = null

    /** The back arrow. */
    @JvmStatic
    fun D(): ImageVector = namedIcon("AutoMirrored.Filled", "ArrowBack")

    /** The mark of a selected option. */
    @JvmStatic
    fun E(): ImageVector = namedIcon("Filled", "Check")
}

object l_2 {
    /** The cached "Filled.GridView" icon. */
    @JvmField
    var c: ImageVector? = null

    /** The release-date badge's icon. */
    @JvmStatic
    fun H(): ImageVector = namedIcon("Filled", "Release")

    /** The search icon. */
    @JvmStatic
    fun K(): ImageVector = namedIcon("Filled", "Search")

    /** BackHandler(enabled, onBack); bit 0 of [default] leaves it enabled. */
    @JvmStatic
    fun a(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int, default: Int) =
        BackHandler(if (default and 1 != 0) true else enabled) { onBack.invoke() }

    /** A loading indicator in [color] (a packed Long; the theme's when defaulted). */
    @JvmStatic
    fun e(color: Long, composer: Composer, changed: Int, default: Int) =
        CircularProgressIndicator(null, color, 4f, 0L, 0, composer, changed, 0)
}
