package app.playlist

import android.os.Looper
import app.model.PlaylistCache
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Idles the main looper until condition holds (the jobs run on IO and post to Main). */
fun waitUntil(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
        Thread.sleep(5)
    }
}

/** A data file of the replacement servers. */
fun serverData(path: String): File = File(requireNotNull(PlaylistCache::class.java.getResource("/servers/$path")).toURI())

/** Forgets the lists cached by an earlier test (ids start again at 1 in each test's database). */
fun clearPlaylistCache() {
    PlaylistCache.cachedPlaylistId = 0
    PlaylistCache.cachedLive = null
    PlaylistCache.cachedVod = null
    PlaylistCache.cachedSeries = null
}
