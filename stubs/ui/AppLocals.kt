// The app's composition locals (ui.AppLocals), missing from the tree: the smallest version, with
// the one PlayerActivity provides (the premium sign-in view model). The app's start adds the
// others (navigation controller, cast manager); their version replaces this file.
package ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object AppLocals {
    @JvmField
    val LocalAuthViewModel: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
