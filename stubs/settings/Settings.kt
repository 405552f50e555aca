// Remote settings names the merged class app.dispatch2.MediaHelper uses (renamed package
// "settings"): the parser of a settings JSON and the fetch policy it gives (when it expires, how
// failed fetches back off, what may be cached, and the backoff's base, factor and limit).
package settings

import app.compose.BackoffStrategy
import app.dispatch2.MediaHelper
import config.CacheConfig
import org.json.JSONObject

interface SettingsParser {
    fun parseSettings(helper: MediaHelper, json: JSONObject): ExponentialBackoffPolicy
}

data class ExponentialBackoffPolicy(
    val expiresAtMillis: Long,
    val strategy: BackoffStrategy,
    val cacheConfig: CacheConfig,
    val initialDelay: Double,
    val multiplier: Double,
    val maxAttempts: Int,
)
