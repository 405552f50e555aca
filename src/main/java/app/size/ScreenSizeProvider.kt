/*
 * Supplies a square Size whose sides both equal the longer screen side in pixels, read from the
 * context's display metrics on each call; for example, 1080 by 2400 gives 2400 by 2400. Two
 * providers are equal when their contexts are equal.
 */
package app.size

import android.content.Context
import sizing.SizingStrategy

class ScreenSizeProvider(val context: Context) : SizeProvider {
    override fun provide(sizingStrategy: SizingStrategy): Any? {
        val display = context.resources.displayMetrics
        val size = PixelDimension(Math.max(display.widthPixels, display.heightPixels))
        return Size(size, size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is ScreenSizeProvider && context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
