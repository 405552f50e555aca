// Stand-in for AndroidX hilt-navigation-compose's hiltViewModel(): the view model of the current
// ViewModelStoreOwner (a navigation back stack entry or the activity), made by Hilt's view model
// factory over the owner's own factory, with the owner's arguments as its saved state.
@file:JvmName("HiltViewModelKt")

package androidx.hilt.navigation.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

inline fun <reified VM : ViewModel> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
): VM = hiltViewModel(VM::class.java, viewModelStoreOwner, key, currentComposer)

/** The view model of [modelClass] in [owner]'s store, made through Hilt's factory. */
@Suppress("UNCHECKED_CAST")
fun <VM : ViewModel> hiltViewModel(modelClass: Class<VM>, owner: ViewModelStoreOwner, key: String?, composer: Composer): VM {
    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    val factory = createHiltViewModelFactory(owner, composer)
    return viewModel(modelClass, owner, key, factory, extras)
}

/** Hilt's factory for [owner], over the owner's default factory; null where no activity is found. */
fun createHiltViewModelFactory(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? {
    val activity = findActivity(composer.consume(LocalContext)) ?: return null
    val delegate = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory
    else ViewModelProvider.NewInstanceFactory()
    return HiltViewModelFactory.createInternal(activity, delegate)
}

private fun findActivity(context: Context): Activity? {
    var current: Context? = context
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}
