// Holder for lifecycle-viewmodel-compose's compiled viewModel() under the renamed root
// "lifecyclecompose".
package lifecyclecompose

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

object ViewModelKt {
    /**
     * The key is always null here, so the model is kept under its class's default key.
     */
    @JvmStatic
    fun <VM : ViewModel> viewModel(
        modelClass: Class<VM>,
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras,
        composer: Composer,
    ): VM = androidx.lifecycle.viewmodel.compose.viewModel(modelClass, owner, null, factory, extras)
}
