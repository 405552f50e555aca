// Stand-in for AndroidX exifinterface's ExifInterface (an AAR): the EXIF tags of an image read from
// a stream, handed on to the platform's android.media.ExifInterface.
package androidx.exifinterface.media

import java.io.InputStream

class ExifInterface(stream: InputStream) {
    private val exif = android.media.ExifInterface(stream)

    /** The tag's value as an int, or [defaultValue] when the image has no such tag. */
    fun getAttributeInt(tag: String, defaultValue: Int): Int = exif.getAttributeInt(tag, defaultValue)

    companion object {
        const val TAG_ORIENTATION: String = android.media.ExifInterface.TAG_ORIENTATION
        const val ORIENTATION_NORMAL: Int = android.media.ExifInterface.ORIENTATION_NORMAL
    }
}
