// Stand-in for Compose material3's MaterialTheme: the theme's values are composition locals, read
// through the MaterialTheme object and provided by the MaterialTheme composable.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.invokeComposable

object MaterialTheme {
    val colorScheme: ColorScheme
        @Composable get() = currentComposer.consume(LocalColorScheme)

    val typography: Typography
        @Composable get() = currentComposer.consume(LocalTypography)

    val shapes: Shapes
        @Composable get() = currentComposer.consume(LocalShapes)

    // The compiled form of the getters.
    fun getColorScheme(composer: Composer, changed: Int): ColorScheme = composer.consume(LocalColorScheme)
    fun getTypography(composer: Composer, changed: Int): Typography = composer.consume(LocalTypography)
    fun getShapes(composer: Composer, changed: Int): Shapes = composer.consume(LocalShapes)
}

@Composable
fun MaterialTheme(
    colorScheme: ColorScheme = MaterialTheme.colorScheme,
    shapes: Shapes = MaterialTheme.shapes,
    typography: Typography = MaterialTheme.typography,
    content: @Composable () -> Unit,
) {
    // Unlike Compose, whose MaterialTheme leaves LocalContentColor alone and merges bodyLarge into
    // the current LocalTextStyle, this stub sets the content colour to onBackground and replaces
    // the text style outright.
    CompositionLocalProvider(
        LocalColorScheme provides colorScheme,
        LocalShapes provides shapes,
        LocalTypography provides typography,
        LocalContentColor provides colorScheme.onBackground,
        LocalTextStyle provides typography.bodyLarge,
    ) {
        content()
    }
}

/** The compiled form: every parameter, the composer, the changed bits and the defaults mask. */
fun MaterialTheme(
    colorScheme: ColorScheme?,
    shapes: Shapes?,
    typography: Typography?,
    content: Any?,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val scheme = if (default and 1 != 0 || colorScheme == null) composer.consume(LocalColorScheme) else colorScheme
    val shape = if (default and 2 != 0 || shapes == null) composer.consume(LocalShapes) else shapes
    val type = if (default and 4 != 0 || typography == null) composer.consume(LocalTypography) else typography
    CompositionLocalProvider(
        arrayOf(
            LocalColorScheme provides scheme,
            LocalShapes provides shape,
            LocalTypography provides type,
            LocalContentColor provides scheme.onBackground,
            LocalTextStyle provides type.bodyLarge,
        ),
        content,
        composer,
        0,
    )
}
