// Holder for media3's API-34 surface sync helper call under the renamed "analytics" name: applies a
// transaction on the next draw of a root surface control.
package analytics

import android.view.AttachedSurfaceControl
import android.view.SurfaceControl

object SurfaceControls {
    @JvmStatic
    fun applyOnDraw(control: AttachedSurfaceControl, transaction: SurfaceControl.Transaction) =
        control.applyTransactionOnDraw(transaction)
}
