// Stand-ins under the renamed "bindings" names for a Firebase module's provider pieces: the module
// holding the application context (ContextProvider), a connector, the install client made of them,
// and Preconditions.checkNotNull(value, message).
package bindings

import android.content.Context

interface Connector

class ContextProvider(@JvmField val module: Module) {
    class Module(@JvmField val context: Context?)
}

class InstallClient(@JvmField val context: Context, @JvmField val connector: Connector)

object Preconditions {
    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
