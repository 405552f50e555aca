/*
 * Draws one icon chosen by variant. Variants 0 and 1 both show AppContextHolder.defaultIcon(), and
 * any other value shows ItemFetcher.itemIcon(). The companion holds one shared instance per
 * variant.
 */
package app.cast2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.AppContextHolder
import app.io.ItemFetcher

class IconContent(
    val variant: Int,
) {

    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                Icon(
                    AppContextHolder.defaultIcon(),
                    null
                )
            }
            1 -> {
                Icon(
                    AppContextHolder.defaultIcon(),
                    null
                )
            }
            else -> {
                Icon(
                    ItemFetcher.itemIcon(),
                    null
                )
            }
        }
    }

    companion object {
        /**
         * PRIMARY and SECONDARY render the same icon, and only TERTIARY uses ItemFetcher.
         */
        val PRIMARY = IconContent(0)
        val SECONDARY = IconContent(1)
        val TERTIARY = IconContent(2)
    }
}
