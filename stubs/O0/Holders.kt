// Holders for Compose UI's platform package under the short package "O0" of the compiled code:
// q0_2 the common composition locals (f LocalDensity, n LocalSoftwareKeyboardController,
// q LocalViewConfiguration), X0_2 the keyboard controller, s0_2 its implementation (a hides,
// b shows), c1_2 the view configuration, p0_2 a compose view's content.
package O0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.KeyboardController
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density

typealias X0_2 = SoftwareKeyboardController
typealias c1_2 = ViewConfiguration

typealias s0_2 = KeyboardController

object q0_2 {
    @JvmField val f: ProvidableCompositionLocal<Density> = LocalDensity
    @JvmField val n: ProvidableCompositionLocal<SoftwareKeyboardController?> = LocalSoftwareKeyboardController
    @JvmField val q: ProvidableCompositionLocal<ViewConfiguration> = LocalViewConfiguration
}

/** A view that composes content: a composes it. */
interface p0_2 {
    fun a(changed: Int, composer: Composer)
}
