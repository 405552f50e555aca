package app

import android.content.Context
import androidx.compose.material.icons.namedIcon
import androidx.compose.ui.graphics.vector.ImageVector
import com.rallerel.App

/**
 * Where the app's code finds a context when none is handed to it: the application's. The compiled
 * code's merged holder under this name also gives a material icon (defaultIcon, what
 * app/cast2/IconContent draws by default; named after its use, as the name does not tell the icon).
 */
object AppContextHolder {
    @JvmStatic
    fun getContext(): Context = App.instance

    @JvmStatic
    fun defaultIcon(): ImageVector = namedIcon("Filled", "DefaultIcon")
}
