// Stand-in for TV Compose material3's theme: its colour scheme (with border colours), type scale
// and shapes are plain values in composition locals. The compiled code reads the scheme's colours
// through one-letter methods in declaration order (a() = primary ... e() = inversePrimary ...), as
// packed Longs.
package androidx.tv.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

typealias Typography = androidx.compose.material3.Typography
typealias Shapes = androidx.compose.material3.Shapes

class ColorScheme(
    val primary: Color,
    val onPrimary: Color,
    val primaryContainer: Color,
    val onPrimaryContainer: Color,
    val inversePrimary: Color,
    val secondary: Color,
    val onSecondary: Color,
    val secondaryContainer: Color,
    val onSecondaryContainer: Color,
    val tertiary: Color,
    val onTertiary: Color,
    val tertiaryContainer: Color,
    val onTertiaryContainer: Color,
    val background: Color,
    val onBackground: Color,
    val surface: Color,
    val onSurface: Color,
    val surfaceVariant: Color,
    val onSurfaceVariant: Color,
    val surfaceTint: Color,
    val inverseSurface: Color,
    val inverseOnSurface: Color,
    val error: Color,
    val onError: Color,
    val errorContainer: Color,
    val onErrorContainer: Color,
    val border: Color,
    val borderVariant: Color,
    val scrim: Color,
) {
    fun a(): Long = primary.bits
    fun b(): Long = onPrimary.bits
    fun c(): Long = primaryContainer.bits
    fun d(): Long = onPrimaryContainer.bits
    fun e(): Long = inversePrimary.bits
    fun f(): Long = secondary.bits
    fun g(): Long = onSecondary.bits
    fun h(): Long = secondaryContainer.bits
    fun i(): Long = onSecondaryContainer.bits
    fun j(): Long = tertiary.bits
    fun k(): Long = onTertiary.bits
    fun l(): Long = tertiaryContainer.bits
    fun m(): Long = onTertiaryContainer.bits
    fun n(): Long = background.bits
    fun o(): Long = onBackground.bits
    fun p(): Long = surface.bits
    fun q(): Long = onSurface.bits
    fun r(): Long = surfaceVariant.bits
    fun s(): Long = onSurfaceVariant.bits
    fun t(): Long = surfaceTint.bits
    fun u(): Long = inverseSurface.bits
    fun v(): Long = inverseOnSurface.bits
    fun w(): Long = error.bits
    fun x(): Long = onError.bits
    fun y(): Long = errorContainer.bits
    fun z(): Long = onErrorContainer.bits

    private val Color.bits: Long get() = value.toLong()
}

fun darkColorScheme(
    primary: Color = Color(0xFFD0BCFFL),
    onPrimary: Color = Color(0xFF381E72L),
    primaryContainer: Color = Color(0xFF4F378BL),
    onPrimaryContainer: Color = Color(0xFFEADDFFL),
    inversePrimary: Color = Color(0xFF6650A4L),
    secondary: Color = Color(0xFFCCC2DCL),
    onSecondary: Color = Color(0xFF332D41L),
    secondaryContainer: Color = Color(0xFF4A4458L),
    onSecondaryContainer: Color = Color(0xFFE8DEF8L),
    tertiary: Color = Color(0xFFEFB8C8L),
    onTertiary: Color = Color(0xFF492532L),
    tertiaryContainer: Color = Color(0xFF633B48L),
    onTertiaryContainer: Color = Color(0xFFFFD8E4L),
    background: Color = Color(0xFF1C1B1FL),
    onBackground: Color = Color(0xFFE6E1E5L),
    surface: Color = Color(0xFF1C1B1FL),
    onSurface: Color = Color(0xFFE6E1E5L),
    surfaceVariant: Color = Color(0xFF49454FL),
    onSurfaceVariant: Color = Color(0xFFCAC4D0L),
    surfaceTint: Color = primary,
    inverseSurface: Color = Color(0xFFE6E1E5L),
    inverseOnSurface: Color = Color(0xFF313033L),
    error: Color = Color(0xFFF2B8B5L),
    onError: Color = Color(0xFF601410L),
    errorContainer: Color = Color(0xFF8C1D18L),
    onErrorContainer: Color = Color(0xFFF9DEDCL),
    border: Color = Color(0xFF938F99L),
    borderVariant: Color = Color(0xFF49454FL),
    scrim: Color = Color.Black,
): ColorScheme = ColorScheme(
    primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary,
    secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer,
    background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface,
    inverseOnSurface, error, onError, errorContainer, onErrorContainer, border, borderVariant, scrim,
)

fun lightColorScheme(
    primary: Color = Color(0xFF6650A4L),
    onPrimary: Color = Color.White,
    primaryContainer: Color = Color(0xFFEADDFFL),
    onPrimaryContainer: Color = Color(0xFF21005DL),
    inversePrimary: Color = Color(0xFFD0BCFFL),
    secondary: Color = Color(0xFF625B71L),
    onSecondary: Color = Color.White,
    secondaryContainer: Color = Color(0xFFE8DEF8L),
    onSecondaryContainer: Color = Color(0xFF1D192BL),
    tertiary: Color = Color(0xFF7D5260L),
    onTertiary: Color = Color.White,
    tertiaryContainer: Color = Color(0xFFFFD8E4L),
    onTertiaryContainer: Color = Color(0xFF31111DL),
    background: Color = Color(0xFFFFFBFEL),
    onBackground: Color = Color(0xFF1C1B1FL),
    surface: Color = Color(0xFFFFFBFEL),
    onSurface: Color = Color(0xFF1C1B1FL),
    surfaceVariant: Color = Color(0xFFE7E0ECL),
    onSurfaceVariant: Color = Color(0xFF49454FL),
    surfaceTint: Color = primary,
    inverseSurface: Color = Color(0xFF313033L),
    inverseOnSurface: Color = Color(0xFFF4EFF4L),
    error: Color = Color(0xFFB3261EL),
    onError: Color = Color.White,
    errorContainer: Color = Color(0xFFF9DEDCL),
    onErrorContainer: Color = Color(0xFF410E0BL),
    border: Color = Color(0xFF79747EL),
    borderVariant: Color = Color(0xFFCAC4D0L),
    scrim: Color = Color.Black,
): ColorScheme = ColorScheme(
    primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary,
    secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer,
    background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface,
    inverseOnSurface, error, onError, errorContainer, onErrorContainer, border, borderVariant, scrim,
)

val LocalColorScheme = staticCompositionLocalOf { darkColorScheme() }

val LocalTypography = staticCompositionLocalOf { Typography() }

val LocalShapes = staticCompositionLocalOf { Shapes() }

val LocalContentColor = staticCompositionLocalOf { Color.White }

object MaterialTheme {
    val colorScheme: ColorScheme
        @Composable get() = currentComposer.consume(LocalColorScheme)

    val typography: Typography
        @Composable get() = currentComposer.consume(LocalTypography)

    val shapes: Shapes
        @Composable get() = currentComposer.consume(LocalShapes)
}

@Composable
fun MaterialTheme(
    colorScheme: ColorScheme = MaterialTheme.colorScheme,
    shapes: Shapes = MaterialTheme.shapes,
    typography: Typography = MaterialTheme.typography,
    content: @Composable () -> Unit,
) {
    // Only the three locals are provided around content. The library's theme also sets the
    // typography's bodyLarge as the current text style for content.
    CompositionLocalProvider(
        LocalColorScheme provides colorScheme,
        LocalShapes provides shapes,
        LocalTypography provides typography,
    ) {
        content()
    }
}

@RequiresOptIn("This tv-material API is experimental and is likely to change or to be removed in the future.")
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalTvMaterial3Api
