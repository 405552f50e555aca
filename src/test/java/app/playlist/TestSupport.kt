package app.playlist

import android.os.Looper
import app.model.PlaylistCache
import com.rallerel.host.Driver
import org.junit.Assert.assertTrue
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

/**
 * The screen's lines once [condition] holds on them, or after twenty seconds in which work on other
 * threads (the network, the database) may still change them.
 */
fun Driver.await(condition: (List<String>) -> Boolean): List<String> {
    val end = System.currentTimeMillis() + 20_000
    while (!condition(lines()) && System.currentTimeMillis() < end) settle(3)
    return lines()
}

/** Asserts that the screen comes to satisfy [condition] within that bound. */
fun Driver.assertShows(condition: (List<String>) -> Boolean) {
    val lines = await(condition)
    assertTrue(lines.toString(), condition(lines))
}
