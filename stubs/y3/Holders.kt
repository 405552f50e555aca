// Holders for AndroidX navigation-compose's classes under the short names the shrinker gave them:
// n_2 DialogNavigator, i_2 ComposeNavigator, g_2 ComposeNavGraphNavigator, a_2 the view model that
// gives a back stack entry's saveable state its id.
package y3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavigatorProvider
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import java.lang.ref.WeakReference
import java.util.UUID

typealias n_2 = DialogNavigator
typealias i_2 = ComposeNavigator

class g_2(provider: NavigatorProvider) : ComposeNavGraphNavigator(provider)

/** Keeps the id of an entry's saveable state (b) and the state holder that uses it (c). */
class a_2(handle: SavedStateHandle) : ViewModel() {
    val b: UUID = handle.get<UUID>(ID_KEY) ?: UUID.randomUUID().also { handle[ID_KEY] = it }

    var c: WeakReference<*>? = null

    constructor() : this(SavedStateHandle())

    private companion object {
        const val ID_KEY = "SaveableStateHolder_BackStackEntryKey"
    }
}
