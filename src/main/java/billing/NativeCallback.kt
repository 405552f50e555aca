// The app's "billing.NativeCallback", missing from the tree: sLoaded, the flag the native library
// (libmagma) sets once it is loaded (it stands in app/player/ui2/UiScreens.kt under another
// package; that library cannot be had here, so nothing sets it and the plans screen shows its
// demo text), and ActionButton, the plans screen's "buy now" button.
package billing

import Y.X0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui7.ButtonContentLambda

object NativeCallback {
    @JvmField
    var sLoaded = false

    @JvmStatic
    @Composable
    fun ActionButton(onClick: Function0<Unit>, composer: Composer, changed: Int) =
        X0_2.b(onClick, Modifier, true, null, null, null, null, null, null, ButtonContentLambda.PRIMARY_BUTTON, composer, 0, 0)
}
