// Font names the merged class app.dispatch2.MediaHelper uses (a font loader of Compose's merged in
// under the renamed package "fonts"): a family, a weight (NORMAL is 400), the style bits and the
// loader MediaHelper implements.
package fonts

import android.graphics.Typeface

class FontFamily(@JvmField val name: String? = null)

data class FontWeight(val weight: Int) {
    companion object {
        @JvmField
        val NORMAL = FontWeight(400)
    }
}

object FontStyleFlags {
    /** Whether the style value is the given one (0 normal, 1 italic). */
    @JvmStatic
    fun matches(style: Int, value: Int): Boolean = style == value
}

/** The font loader MediaHelper is: typefaces for a weight and style, with or without a family. */
interface Lifecycle {
    fun provideAndroidTargetOptions(fontWeight: FontWeight, fontVariationSettingsFlags: Int): Typeface

    fun preserveRequestHeaders(fontFamily: FontFamily, fontWeight: FontWeight, fontVariationSettingsFlags: Int): Typeface

    fun buildTypeface(): String?
}
