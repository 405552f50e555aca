package app.adaptive

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Whether the screen is wider than it is tall. */
@Composable
fun isLandscape(): Boolean = LocalContext.current.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/** Whether the device is a tablet (its smaller side is at least 600 dp). */
@Composable
fun isTablet(): Boolean = LocalContext.current.resources.configuration.smallestScreenWidthDp >= 600

/** Whether the device is a television (a TV ui mode, or the leanback feature). */
@Composable
fun isTelevision(): Boolean = isTelevision(LocalContext.current)

fun isTelevision(context: Context): Boolean =
    (context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION ||
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)

/** The space between lines of a card, larger on tablets and televisions. */
@Composable
fun smallSpacing(): Dp = if (isTablet() || isTelevision()) 8.dp else 4.dp

@Composable
fun mediumSpacing(): Dp = if (isTablet() || isTelevision()) 16.dp else 12.dp

/** A card's inner padding across and down. */
@Composable
fun cardHorizontalPadding(): Dp = if (isTablet() || isTelevision()) 32.dp else 20.dp

@Composable
fun cardVerticalPadding(): Dp = if (isTablet() || isTelevision()) 24.dp else 16.dp
