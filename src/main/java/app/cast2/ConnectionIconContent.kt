/*
 * Draws one piece of a connection header for a UPnP device, chosen by kind. Kind 0 picks an icon
 * by device type, using a tooltip Chromecast icon or a connected-TV vector drawn and cached on
 * first use. Kinds 1 and 2 pick the dropdown cast icon or the DLNA icon. Kind 3 shows the device
 * name, and any other kind shows getId2(). Both text kinds fall back to the playback-controls
 * title string when the device returns null.
 */
package app.cast2

import app.cast.ChromeCastDevice
import app.cast.DlnaDevice
import app.cast.UpnpDevice
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import icons.IconCache
import dropdown.DropdownHelper
import tooltip.TooltipHelper
import com.rallerel.R

class ConnectionIconContent(
    val connectionState: UpnpDevice,
    val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val e = connectionState
                // Only ChromeCastDevice and DlnaDevice are checked, so any other UpnpDevice
                // subtype draws nothing in this branch.
                if (e is ChromeCastDevice) {
                    Icon(
                        TooltipHelper.chromecastIcon(),
                        null
                    )
                } else if (e is DlnaDevice) {
                    // The vector is built only while IconCache holds none. Storing it there lets
                    // later compositions reuse the same ImageVector instead of rebuilding the
                    // path.
                    var c1 = IconCache.cachedConnectedTv
                    if (c1 == null) {
                        // The icon is 24 by 24 dp with a 24 by 24 viewport, so the path
                        // coordinates below map one unit to one dp.
                        val e = ImageVector.Builder("Filled.ConnectedTv", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
                        // The fill is black, but Material3 Icon applies its own tint from the
                        // current content color by default.
                        val t = SolidColor(Color.Black)
                        val u0 = PathBuilder()
                        // The first subpath traces the outer frame of the screen, including the
                        // stand below it.
                        u0.moveTo(21.0f, 3.0f)
                        u0.lineTo(3.0f, 3.0f)
                        u0.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        u0.verticalLineToRelative(12.0f)
                        u0.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        u0.horizontalLineToRelative(5.0f)
                        u0.verticalLineToRelative(2.0f)
                        u0.horizontalLineToRelative(8.0f)
                        u0.verticalLineToRelative(-2.0f)
                        u0.horizontalLineToRelative(5.0f)
                        u0.curveToRelative(1.1f, 0.0f, 1.99f, -0.9f, 1.99f, -2.0f)
                        u0.lineTo(23.0f, 5.0f)
                        u0.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        u0.close()
                        // The second subpath traces the screen area inside the frame, from x 3 to
                        // 21 and y 5 to 17.
                        u0.moveTo(21.0f, 17.0f)
                        u0.lineTo(3.0f, 17.0f)
                        u0.lineTo(3.0f, 5.0f)
                        u0.horizontalLineToRelative(18.0f)
                        u0.verticalLineToRelative(12.0f)
                        u0.close()
                        // The last three subpaths draw growing signal arcs anchored at the
                        // screen's lower-left corner, at about 2, 5 and 8 units out.
                        u0.moveTo(4.0f, 14.0f)
                        u0.verticalLineToRelative(2.0f)
                        u0.horizontalLineToRelative(2.0f)
                        u0.curveToRelative(0.0f, -1.11f, -0.89f, -2.0f, -2.0f, -2.0f)
                        u0.close()
                        u0.moveTo(4.0f, 11.0f)
                        u0.verticalLineToRelative(1.43f)
                        u0.curveToRelative(1.97f, 0.0f, 3.57f, 1.6f, 3.57f, 3.57f)
                        u0.lineTo(9.0f, 16.0f)
                        u0.curveToRelative(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f)
                        u0.close()
                        u0.moveTo(4.0f, 8.0f)
                        u0.verticalLineToRelative(1.45f)
                        u0.curveToRelative(3.61f, 0.0f, 6.55f, 2.93f, 6.55f, 6.55f)
                        u0.lineTo(12.0f, 16.0f)
                        u0.curveToRelative(0.0f, -4.42f, -3.59f, -8.0f, -8.0f, -8.0f)
                        u0.close()
                        e.addPath(u0.nodes, PathFillType.NonZero, fill = t)
                        c1 = e.build()
                        IconCache.cachedConnectedTv = c1
                    }
                    Icon(c1, null)
                }
            }
            // Kinds 1 and 2 draw the same icons.
            1 -> {
                val e = connectionState
                if (e is ChromeCastDevice) {
                    Icon(
                        DropdownHelper.castIcon(),
                        null
                    )
                } else if (e is DlnaDevice) {
                    Icon(
                        IconCache.dlnaIcon(),
                        null
                    )
                }
            }
            2 -> {
                val e = connectionState
                if (e is ChromeCastDevice) {
                    Icon(
                        DropdownHelper.castIcon(),
                        null
                    )
                } else if (e is DlnaDevice) {
                    Icon(
                        IconCache.dlnaIcon(),
                        null
                    )
                }
            }
            3 -> {
                // A null name falls back to the localized playback-controls title.
                val s = connectionState.getName()
                val s1 = s ?: stringResource(
                    R.string.playback_controls_title
                )
                Text(s1)
            }
            else -> {
                // This branch uses getId2() with the same fallback as kind 3.
                val s = connectionState.getId2()
                val s1 = s ?: stringResource(
                    R.string.playback_controls_title
                )
                Text(s1)
            }
        }
    }
}
