// Names that the merged class app.net.NetworkUtils uses to make typefaces, missing from the first
// commit and named only there (smallest versions): a font family, a weight (100 to 1000, Normal
// 400), a style (0 normal, 1 italic) and the loader that makes a typeface of them.
package app.font

import android.graphics.Typeface

class FontFamily(val name: String? = null)

data class FontWeight(val weight: Int) {
    companion object {
        @JvmField
        val Normal = FontWeight(400)
    }
}

data class FontStyle(val value: Int)

interface FontLoader {
    fun createDefault(weight: FontWeight, style: FontStyle): Typeface
    fun createNamed(fontFamily: FontFamily, weight: FontWeight, style: FontStyle): Typeface
}
