// Holder for Compose UI's resource readers under the short name "I5.k" of the compiled code, with
// the other members the shrinker merged into that class: l0/m0 read a string resource (m0 with
// format arguments), a0 compares two packed enum values (TextOverflow), d caches a built icon;
// J and G are app composables merged into the class, whose bodies the first commit lacks.
package I5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.emitNode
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

    /**
     * A composable of the app merged into this class whose body is not in the first commit: it
     * records its node and composes the content it wraps.
     */
    @JvmStatic
    fun J(content: Any?, composer: Composer, changed: Int) {
        emitNode("I5.k.J", composer = composer) { invokeComposable(content, composer) }
    }

    /**
     * A composable of the app merged into this class whose body is not in the first commit: it
     * records its node; what it would do with its callback is not known, so the callback is not
     * called.
     */
    @JvmStatic
    fun G(callback: Function1<*, *>?, composer: Composer, changed: Int) {
        emitNode("I5.k.G", composer = composer) {}
    }
}
