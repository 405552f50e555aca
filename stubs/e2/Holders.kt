// Holder for lifecycle-viewmodel-compose's LocalViewModelStoreOwner under the short name b_2:
// a(composer) reads the current owner; a.a(owner) provides one.
package e2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

object b_2 {
    @JvmField
    val a: Local = Local()

    @JvmStatic
    fun a(composer: Composer): ViewModelStoreOwner? = LocalViewModelStoreOwner.getCurrent(composer)

    class Local {
        /** The owner, provided. */
        fun a(owner: ViewModelStoreOwner): ProvidedValue<ViewModelStoreOwner?> = LocalViewModelStoreOwner provides owner
    }
}
