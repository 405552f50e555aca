// The players' holder as TVActivity names it ("cache.Caches"): load() sets up a player.
package cache

import android.content.Context
import app.player.PlayerController
import app.player.PlayerHolder

object Caches {
    @JvmField
    val primary = Loader(PlayerHolder.primary)

    @JvmField
    val secondary = Loader(PlayerHolder.secondary)

    class Loader(@JvmField val controller: PlayerController) {
        fun load(context: Context, isAds: Boolean) = controller.setUpPlayer(context, isAds)
    }
}
