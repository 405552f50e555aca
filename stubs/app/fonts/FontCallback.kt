// Stand-in for AndroidX core's ResourcesCompat.FontCallback under the renamed "app.fonts" name.
package app.fonts

import android.graphics.Typeface

abstract class FontCallback {
    abstract fun onFontLoaded(typeface: Typeface)
}
