/*
 * Places a cache folder under the app's cache directory and sizes it at a fiftieth of that
 * volume's total bytes.
 */
package com.zenvovel.ads

import android.content.Context
import android.os.StatFs
import java.io.File

internal object CacheDirectory {

    fun getCacheDirectory(context: Context) = File(context.cacheDir, "zenvovel-cache")

    fun calculateCacheSize(
        cacheDirectory: File,
        fallbackSize: Long = 10 * 1024 * 1024
    ): Long {
        val size = runCatching {
            val stats = StatFs(cacheDirectory.absolutePath)
            val totalBytes = stats.blockCountLong * stats.blockSizeLong
            return@runCatching totalBytes / 50
        }.getOrDefault(fallbackSize)

        val maxSize = 30 * 1024 * 1024L
        val minSize = 10 * 1024 * 1024L

        // If StatFs fails, the 10 MiB fallback applies; a 64 GiB volume gives about 1.3 GiB, which
        // is capped to 30 MiB.
        return size.coerceAtMost(maxSize).coerceAtLeast(minSize)
    }
}
