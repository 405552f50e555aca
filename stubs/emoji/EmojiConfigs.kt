// Stand-ins for EmojiCompat's default config under the renamed "emoji" names: EmojiConfigs.createDefault
// finds the downloadable emoji font provider (Play services' fonts) and makes a config loading from
// it; no font provider is installed here, so there is no default config (null). EmojiConfig holds
// its metadata loader.
package emoji

import android.content.Context

class EmojiConfig(@JvmField val loader: Any?)

object EmojiConfigs {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun createDefault(context: Context): EmojiConfig? = null
}
