// Stand-in for Compose material3's colour scheme: plain colour values, read by the composables and
// by the app. The compiled code reads the same colours under one-letter names, in the order the
// scheme declares them (a = primary ... o = onBackground, p = surface ...), as the packed Long
// that a compiled Color is.
package androidx.compose.material3

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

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
    val outline: Color,
    val outlineVariant: Color,
    val scrim: Color,
) {
    /**
     * Unlike material3's copy, which takes every colour, this one takes only these thirteen. The
     * containers, inverse colours, outlines, tint and scrim cannot be changed and are carried over
     * as they are.
     */
    fun copy(
        primary: Color = this.primary,
        onPrimary: Color = this.onPrimary,
        secondary: Color = this.secondary,
        onSecondary: Color = this.onSecondary,
        tertiary: Color = this.tertiary,
        onTertiary: Color = this.onTertiary,
        background: Color = this.background,
        onBackground: Color = this.onBackground,
        surface: Color = this.surface,
        onSurface: Color = this.onSurface,
        surfaceVariant: Color = this.surfaceVariant,
        error: Color = this.error,
        onError: Color = this.onError,
    ): ColorScheme = ColorScheme(
        primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary,
        secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer,
        background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface,
        inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim,
    )

    // The compiled names: each colour as a packed Long.
    val a: Long get() = primary.bits
    val b: Long get() = onPrimary.bits
    val c: Long get() = primaryContainer.bits
    val d: Long get() = onPrimaryContainer.bits
    val e: Long get() = inversePrimary.bits
    val f: Long get() = secondary.bits
    val g: Long get() = onSecondary.bits
    val h: Long get() = secondaryContainer.bits
    val i: Long get() = onSecondaryContainer.bits
    val j: Long get() = tertiary.bits
    val k: Long get() = onTertiary.bits
    val l: Long get() = tertiaryContainer.bits
    val m: Long get() = onTertiaryContainer.bits
    val n: Long get() = background.bits
    val o: Long get() = onBackground.bits
    val p: Long get() = surface.bits
    val q: Long get() = onSurface.bits
    val r: Long get() = surfaceVariant.bits
    val s: Long get() = onSurfaceVariant.bits
    val t: Long get() = surfaceTint.bits
    val u: Long get() = inverseSurface.bits
    val v: Long get() = inverseOnSurface.bits
    val w: Long get() = error.bits
    val x: Long get() = onError.bits
    val y: Long get() = errorContainer.bits
    val z: Long get() = onErrorContainer.bits
}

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
    outline: Color = Color(0xFF79747EL),
    outlineVariant: Color = Color(0xFFCAC4D0L),
    scrim: Color = Color.Black,
): ColorScheme = ColorScheme(
    primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary,
    secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer,
    background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface,
    inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim,
)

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
    outline: Color = Color(0xFF938F99L),
    outlineVariant: Color = Color(0xFF49454FL),
    scrim: Color = Color.Black,
): ColorScheme = ColorScheme(
    primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary,
    secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer,
    background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface,
    inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim,
)

/** The colour on top of [backgroundColor] in this scheme (the matching "on" colour). */
fun ColorScheme.contentColorFor(backgroundColor: Color): Color = when (backgroundColor) {
    // Material3 also maps the container colours, such as primaryContainer to onPrimaryContainer,
    // and the inverse colours. Here only these seven match, so for example a primaryContainer
    // background gives Color.Unspecified.
    primary -> onPrimary
    secondary -> onSecondary
    tertiary -> onTertiary
    background -> onBackground
    error -> onError
    surface -> onSurface
    surfaceVariant -> onSurfaceVariant
    else -> Color.Unspecified
}

val LocalColorScheme = staticCompositionLocalOf { lightColorScheme() }

/** The colour that content (texts, icons) takes when it names none. */
val LocalContentColor = staticCompositionLocalOf { Color.Black }

// A compiled Color is its packed bits in a Long.
internal val Color.bits: Long get() = value.toLong()

internal fun colorOf(bits: Long): Color = Color(bits.toULong())
