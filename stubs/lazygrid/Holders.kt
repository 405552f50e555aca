// Holders for Compose foundation's lazy grid scopes under the renamed root "lazygrid".
package lazygrid

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemScope

typealias GridScope = LazyGridIntervalContent
typealias GridItemScope = LazyGridItemScope

/** The lazy grid's item provider: the tree's app.grid.LazyItemProvider. */
typealias GridItemProvider = app.grid.LazyItemProvider
