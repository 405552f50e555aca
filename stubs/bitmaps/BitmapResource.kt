// Stand-in for Glide's BitmapResource under the renamed "bitmaps" name: a bitmap resource that goes
// back to its pool when recycled.
package bitmaps

import android.graphics.Bitmap
import pools.BitmapPool
import resources.Resource

class BitmapResource(private val pool: BitmapPool, private val bitmap: Bitmap) : Resource {
    override fun get(): Any? = bitmap

    fun recycle() = pool.put(bitmap)
}
