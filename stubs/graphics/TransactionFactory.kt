// Holder for a new SurfaceControl.Transaction under the renamed "graphics" name.
package graphics

import android.view.SurfaceControl

object TransactionFactory {
    @JvmStatic
    fun newTransaction(): SurfaceControl.Transaction = SurfaceControl.Transaction()
}
