// Stand-in for Compose's font values and its Android font family resolver: kept, never loaded.
package androidx.compose.ui.text.font

import android.content.Context

@JvmInline
value class FontWeight(val weight: Int) {
    companion object {
        val Thin = FontWeight(100)
        val Light = FontWeight(300)
        val Normal = FontWeight(400)
        val Medium = FontWeight(500)
        val SemiBold = FontWeight(600)
        val Bold = FontWeight(700)
        val ExtraBold = FontWeight(800)
        val Black = FontWeight(900)

        /** Two weights under the compiled code's names. */
        val c = Bold
        val e_3 = SemiBold
    }
}

@JvmInline
value class FontStyle(val value: Int) {
    companion object {
        val Normal = FontStyle(0)
        val Italic = FontStyle(1)
    }
}

open class FontFamily {
    companion object {
        val Default = FontFamily()
        val SansSerif = FontFamily()
        val Serif = FontFamily()
        val Monospace = FontFamily()
    }

    /** Turns a family, weight and style into a typeface (none is asked for here). */
    interface Resolver
}

/** Loads the fonts of an app's resources and assets through [context] (nothing is loaded here). */
class AndroidFontLoader(context: Context) {
    val context: Context = context.applicationContext ?: context
}

/** Adjusts each requested weight by the system's font weight adjustment [fontWeightAdjustment]. */
class AndroidFontResolveInterceptor(val fontWeightAdjustment: Int)

/** A resolver that loads with [platformFontLoader] after [platformResolveInterceptor] adjusts the request. */
class FontFamilyResolverImpl(
    val platformFontLoader: AndroidFontLoader,
    val platformResolveInterceptor: AndroidFontResolveInterceptor,
) : FontFamily.Resolver
