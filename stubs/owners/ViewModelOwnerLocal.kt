// Holder for lifecycle-viewmodel-compose's LocalViewModelStoreOwner under the renamed root
// "owners": its current owner, read with the composer.
package owners

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

object ViewModelOwnerLocal {
    @JvmStatic
    fun current(composer: Composer): ViewModelStoreOwner? = LocalViewModelStoreOwner.getCurrent(composer)
}
