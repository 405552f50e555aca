// Holders for TV Compose material3's tab row pieces under the renamed root "widgets": the tab row
// scope, and the shape of the selected tab's indicator.
package widgets

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

typealias TabRowScope = androidx.tv.material3.TabRowScope

object TabShapes {
    /** The pill under the selected tab. */
    @JvmField
    val indicator: Shape = CircleShape
}
