// Stand-in for AndroidX hilt-navigation-compose's hiltViewModel: the view model of the current
// ViewModelStoreOwner (a back stack entry, an activity), made by Hilt's factory over the owner's
// default factory.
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
import androidx.navigation.NavBackStackEntry
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

inline fun <reified VM : ViewModel> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
): VM {
    val factory = createHiltViewModelFactory(viewModelStoreOwner)
    val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    return viewModel(VM::class.java, viewModelStoreOwner, key, factory, extras)
}

fun createHiltViewModelFactory(viewModelStoreOwner: ViewModelStoreOwner): ViewModelProvider.Factory? =
    createHiltViewModelFactory(viewModelStoreOwner, currentComposer)

/**
 * Hilt's factory for a back stack entry (over the entry's default factory, with its arguments),
 * or for an activity (over the activity's, as a Hilt activity's default factory is); null for
 * any other owner, whose default factory is used.
 */
fun createHiltViewModelFactory(viewModelStoreOwner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? =
    when (viewModelStoreOwner) {
        is NavBackStackEntry -> {
            val context = composer.consume(LocalContext)
            val activity = context.findActivity()
            HiltViewModelFactory(
                activity?.application ?: context.applicationContext as? android.app.Application,
                viewModelStoreOwner.arguments,
                viewModelStoreOwner.defaultViewModelProviderFactory,
            )
        }
        is Activity -> HiltViewModelFactory.createInternal(
            viewModelStoreOwner,
            (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: ViewModelProvider.NewInstanceFactory(),
        )
        else -> null
    }

private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
