// Holders for Compose foundation.gestures under the short name "D": fling behaviours and
// orientations.
package D

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation

typealias Z_2 = FlingBehavior
typealias c0_2 = Orientation
