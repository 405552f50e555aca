// Holder for Compose UI's resource readers under the short name "I5.k" of the compiled code, with
// the other members the shrinker merged into that class: l0/m0 read a string resource (m0 with
// format arguments), a0 compares two packed enum values (TextOverflow), d caches a built icon.
package I5

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

object k {
    /** An icon built once and kept. */
    @JvmField var d: ImageVector? = null

    @JvmStatic
    fun l0(id: Int, composer: Composer): String = stringResource(id, composer)

    @JvmStatic
    fun m0(id: Int, formatArgs: Array<out Any?>, composer: Composer): String = stringResource(id, formatArgs, composer)

    /** Whether two packed values are equal (TextOverflow's equals). */
    @JvmStatic
    fun a0(first: Int, second: Int): Boolean = first == second
}
