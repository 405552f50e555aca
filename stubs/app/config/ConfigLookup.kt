// Holder for Compose semantics' getOrNull under the renamed package "app.config".
package app.config

import app.semantics.SemanticsConfig
import app.semantics.SemanticsKey

object ConfigLookup {
    @JvmStatic
    fun <T> getOrNull(config: SemanticsConfig, key: SemanticsKey<T>): T? = config.getOrNull(key)
}
