// Holder under the short name "F0" for members of several libraries that the compiled code reaches
// through F0.c_2: the static fields where the code caches material icons it builds itself,
// media3's Util.toLowerInvariant and foundation's LazyLayoutPinnableItem (g). t gives a new key at
// each call: app/compose/StateUpdater (kind 1, a stream chosen for the split view) stores it in the
// state that keys the split view's focus effect (app/support2/UiHelpers), so that the effect runs
// again.
package F0

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import java.util.Locale
import java.util.UUID

object c_2 {
    /** The cached "Filled.Menu" icon. */
    @JvmField
    var d: ImageVector? = null

    /** The cached playlist icon. */
    @JvmField
    var b: ImageVector? = null

    /** [text] in lower case, whatever the default locale (media3's Util.toLowerInvariant). */
    @JvmStatic
    fun R(text: String?): String? = text?.lowercase(Locale.US)

    /** LazyLayoutPinnableItem(key, index, pinnedItemList, content). */
    @JvmStatic
    fun g(key: Any?, index: Int, pinnedItemList: LazyLayoutPinnedItemList, content: Any?, composer: Composer, changed: Int) =
        LazyLayoutPinnableItem(key, index, pinnedItemList, content, composer)
    /** A key not given before. */
    @JvmStatic
    fun t(): String = UUID.randomUUID().toString()
}
