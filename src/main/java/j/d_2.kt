// Holder under the short name "j" for the compiled name of TrackComposables.renderExpandableOverlay:
// app.compose.ContentLambda's kind 19 is that composable's restart block. TrackComposables.kt is
// still pending (see README), so this holder finds it when it runs; kind 19 is only made by it.
package j

import androidx.compose.runtime.Composer
import app.player.PlayerController

object d_2 {
    @JvmStatic
    fun a(controller: PlayerController, composer: Composer, changed: Int) {
        Class.forName("app.cast.ui2.TrackComposables")
            .getMethod("renderExpandableOverlay", PlayerController::class.java, Composer::class.java, Int::class.javaPrimitiveType)
            .invoke(null, controller, composer, changed)
    }
}
