// The composition local of the cast manager under the renamed name locals.LocalCastManager (the
// device screen reads it; MainActivity provides CastManager through it); by default it is
// CastManager itself.
package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.cast.CastManager

val LocalCastManager: ProvidableCompositionLocal<CastManager> = staticCompositionLocalOf { CastManager }
