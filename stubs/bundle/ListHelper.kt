// Merged helper under the renamed name "bundle.ListHelper": here AndroidX core's
// BundleCompat.getParcelable, as PlayerActivity reads its "media" extra with it.
package bundle

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

object ListHelper {
    /** The parcelable under [key] if it is a [type], else null. */
    @JvmStatic
    fun <T> getParcelable(bundle: Bundle, key: String, type: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= 34) {
            bundle.getParcelable(key, type)
        } else {
            @Suppress("DEPRECATION")
            val value: Parcelable? = bundle.getParcelable(key)
            if (type.isInstance(value)) type.cast(value) else null
        }
}
