// Stand-in for EmojiCompat's background loader under the renamed "loaders" name: the context it
// loads for.
package loaders

import android.content.Context

class FontLoader(@JvmField val context: Context)
