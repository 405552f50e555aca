// Stand-ins for IronSource's SDK utilities (com.ironsource.sdk.utils), which cannot be had: paths
// of the controller's cache folder and the system UI flags of its activities.
package com.ironsource.sdk.utils

import android.view.View
import com.ironsource.q6_2
import java.io.File

object IronSourceStorageUtils {
    /** The absolute path of a folder given relative to the cache folder. */
    @JvmStatic
    fun buildAbsolutePathToDirInCache(cacheDir: String, relativePath: String): String =
        File(cacheDir, relativePath).absolutePath

    /** Throws unless [file] lies inside the cache folder. */
    @JvmStatic
    fun ensurePathSafety(file: q6_2, cacheDir: String) {
        val root = File(cacheDir).canonicalPath + File.separator
        if (!file.canonicalPath.startsWith(root)) {
            throw SecurityException("Path is outside the cache folder: ${file.path}")
        }
    }
}

object SDKUtils {
    /** Immersive: hide the navigation and status bars, laid out stable, sticky; else none. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getActivityUIFlags(immersive: Boolean): Int =
        if (immersive) {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else {
            View.SYSTEM_UI_FLAG_VISIBLE
        }
}
