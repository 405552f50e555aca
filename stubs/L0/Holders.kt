// Holders for Compose UI's layout contract under the short package "L0" of the compiled code:
// T the placement scope (with the static placement calls), U a placeable, K_2 a measure policy,
// M_2 a measure scope, k the ContentScale constants.
package L0

import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

typealias T = Placeable.PlacementScope
typealias U = Placeable
typealias K_2 = MeasurePolicy
typealias M_2 = MeasureScope

object k {
    @JvmField val a: ContentScale = ContentScale.Fit
    @JvmField val b: ContentScale = ContentScale.FillBounds
    @JvmField val c: ContentScale = ContentScale.Crop
}
