// Holders for Compose foundation's lazy grid scopes under the renamed root "lazygrid".
package lazygrid

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemScope

typealias GridScope = LazyGridIntervalContent
typealias GridItemScope = LazyGridItemScope

typealias GridItemProvider = androidx.compose.foundation.lazy.layout.LazyItemProviderImpl
