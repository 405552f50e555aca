// Stand-in for an image loader's bitmap target under the renamed "app.images" name: deliver hands
// it the loaded bitmap.
package app.images

import android.graphics.Bitmap

abstract class BitmapTarget {
    abstract fun onBitmapLoaded(bitmap: Bitmap)

    companion object {
        @JvmStatic
        fun deliver(target: BitmapTarget, bitmap: Bitmap) = target.onBitmapLoaded(bitmap)
    }
}
