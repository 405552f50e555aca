// Holder under the short name "Z3" for a merged class; A is Guava's Preconditions.checkNotNull (called by
// app/protostream/DefaultInstanceParser). j is the app's top bar composable (used by the navigation
// drawer's scaffold and the screens' bars), whose body is not in the first commit: it records a
// node with the title it is given as its text and the click it is given.
package Z3

import androidx.compose.runtime.Composer
import androidx.compose.ui.emitNode
import androidx.compose.ui.emitText

object a_2 {
    @JvmStatic
    fun <T> A(reference: T?, errorMessage: Any?): T = reference ?: throw NullPointerException(errorMessage.toString())

    /**
     * The app's top bar: title, the drawer it opens, its click, three flags and two further
     * arguments the body would read; bit i of [defaults] leaves argument i at its default (null or
     * false).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun j(
        title: String?,
        drawerState: androidx.compose.material3.DrawerState?,
        onClick: Function0<*>?,
        first: Boolean,
        second: Boolean,
        third: Any?,
        fourth: Boolean,
        fifth: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val shownTitle = if (defaults and 1 != 0) null else title
        val click = if (defaults and 4 != 0) null else onClick
        emitNode("Z3.a_2.j", composer = composer, configure = { if (click != null) this.onClick = { click.invoke(); Unit } }) {
            if (shownTitle != null) emitText(shownTitle, composer = composer)
        }
    }
}
