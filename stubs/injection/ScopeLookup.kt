// Holder for hilt-navigation-compose's createHiltViewModelFactory under the renamed root
// "injection".
package injection

import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

object ScopeLookup {
    @JvmStatic
    fun currentScope(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? =
        createHiltViewModelFactory(owner, composer)
}
