/*
 * Renders a small badge row in a RowScope: an icon from releaseIcon at 16 dp, then the title text,
 * spaced 4 dp apart. The integer variant picks between a Material 3 build and a TV Material build.
 * Variant 0 uses Material 3 components with vertical centering and the small label style, and
 * every other value takes the TV path. The icon tint comes from the active theme's onError color,
 * so the badge follows whichever theme wraps the caller.
 */
package app.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon as TvIcon
import androidx.tv.material3.MaterialTheme as TvMaterialTheme
import androidx.tv.material3.Text as TvText
import app.screens.releaseIcon

/**
 * Holds the title and variant until invocation. As a Function1 over RowScope it can be passed
 * wherever row-scoped content is expected. The body draws its own Row and does not use the
 * receiver scope it is given.
 */
class BadgeLambda(private val title: String, private val variant: Int) : Function1<RowScope, Unit> {

    @Composable
    override operator fun invoke(extensionScope: RowScope) {
        // Only 0 differs here. The values 1, 2 and 3 and any other value, negatives included, all
        // draw the same TV-styled row with default alignment and default text style.
        when (variant) {
            0 -> Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = releaseIcon(),
                    contentDescription = "Release",
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.onError
                )
                Text(text = title, style = MaterialTheme.typography.labelSmall)
            }

            1 -> Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                TvIcon(
                    imageVector = releaseIcon(),
                    contentDescription = "Release",
                    modifier = Modifier.size(16.dp),
                    tint = TvMaterialTheme.colorScheme.onError
                )
                TvText(text = title)
            }

            2 -> Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                TvIcon(
                    imageVector = releaseIcon(),
                    contentDescription = "Release",
                    modifier = Modifier.size(16.dp),
                    tint = TvMaterialTheme.colorScheme.onError
                )
                TvText(text = title)
            }

            3 -> Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                TvIcon(
                    imageVector = releaseIcon(),
                    contentDescription = "Release",
                    modifier = Modifier.size(16.dp),
                    tint = TvMaterialTheme.colorScheme.onError
                )
                TvText(text = title)
            }

            else -> Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                TvIcon(
                    imageVector = releaseIcon(),
                    contentDescription = "Release",
                    modifier = Modifier.size(16.dp),
                    tint = TvMaterialTheme.colorScheme.onError
                )
                TvText(text = title)
            }
        }
    }
}
