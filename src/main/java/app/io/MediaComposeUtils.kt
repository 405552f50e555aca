package app.io

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Helpers that the composables of several screens share. */
object MediaComposeUtils {
    /** The factory that builds the app's view models for [owner] (they may take a context). */
    @JvmStatic
    fun createViewModelFactory(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? =
        createHiltViewModelFactory(owner, composer)

    @JvmStatic
    fun pauseIcon(): ImageVector = Icons.Filled.Pause

    @JvmStatic
    fun playIcon(): ImageVector = Icons.Filled.PlayArrow
}
