// Holders for Compose UI's platform composition locals under the renamed package "platform".
package platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.platform.LocalDensity as UiLocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection as UiLocalLayoutDirection

object CompositionLocals {
    @JvmField val density: ProvidableCompositionLocal<Density> = UiLocalDensity
    @JvmField val LocalDensity: ProvidableCompositionLocal<Density> = UiLocalDensity
    @JvmField val layoutDirection: ProvidableCompositionLocal<LayoutDirection> = UiLocalLayoutDirection
    @JvmField val LocalLayoutDirection: ProvidableCompositionLocal<LayoutDirection> = UiLocalLayoutDirection
}
