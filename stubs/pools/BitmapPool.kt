// Stand-in for Glide's BitmapPool under the renamed "pools" name: bitmaps kept for reuse.
package pools

import android.graphics.Bitmap

interface BitmapPool {
    fun put(bitmap: Bitmap)
}
