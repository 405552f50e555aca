// Holder for Coil's Bitmap.allocationByteCountCompat under the renamed "graphics" name.
package graphics

import android.graphics.Bitmap

object Bitmaps {
    @JvmStatic
    fun allocationByteCount(bitmap: Bitmap): Int =
        if (bitmap.isRecycled) 0 else try { bitmap.allocationByteCount } catch (_: Exception) { bitmap.height * bitmap.rowBytes }
}
