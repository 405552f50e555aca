/*
 * Drives the controller's fileCommand entry point with JSON commands aimed at a folder under the
 * activity's cache directory. Each answer is read back from the JavaScript call that the
 * controller loads into a Robolectric WebView. A local helper sends one command, waits for a new
 * loaded URL, unwraps the onFileAnswer call and parses the JSON string inside it. The steps share
 * the folder and run in order: size and listing, a delete, a download from a loopback HTTP server,
 * removal of the whole folder, and then the error answers for a missing folder and for a path that
 * climbs out with "..".
 */
package app.controller.async

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import com.ironsource.kc
import com.ironsource.sdk.controller.t
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FileCommandsTest {

    @Test
    fun fileCommandsActOnTheControllersFolderAndAnswerJson() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val webView = WebView(activity)
        // The name onFileAnswer must match the prefix the helper strips below, because each answer
        // is read back as a javascript:onFileAnswer(...) URL.
        val controller = t(null, null, kc(webView), "onFileAnswer", emptyMap())
        // The commands name this folder only as "ads"; the asserts below check the same File
        // directly on disk.
        val folder = File(activity.cacheDir, "controller/ads").apply { mkdirs() }
        File(folder, "a.txt").writeText("hello")
        // The two files hold 5 and 3 bytes, so the total size asked for below is 8.
        File(folder, "b.txt").writeText("hi!")

        fun command(name: String, path: String, file: String, extra: JSONObject.() -> Unit = {}): JSONObject {
            // The URL seen before the call lets the loop tell when a new answer has arrived;
            // without it, the previous command's answer would be read again.
            val before = shadowOf(webView).lastLoadedUrl
            val args = JSONObject().put("filePath", path).put("fileName", file).apply(extra)
            controller.fileCommand(JSONObject().put("commandName", name).put("requestId", "r1").put("args", args).toString())
            val end = System.currentTimeMillis() + 10_000
            // Idles the main looper until the WebView loads a different URL, for at most ten
            // seconds; if that time runs out, the stale URL is parsed and the commandName check
            // below fails.
            while (shadowOf(webView).lastLoadedUrl == before && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
            // The call's argument is a JSON string literal, so JSONTokener first decodes it to a
            // string and JSONObject then parses that string's content.
            val call = shadowOf(webView).lastLoadedUrl.removePrefix("javascript:onFileAnswer(").removeSuffix(")")
            return JSONObject(JSONTokener(call).nextValue() as String).also { assertEquals(name, it.getString("commandName")) }
        }

        // 5 bytes of "hello" plus 3 of "hi!" gives 8.
        assertEquals(8L, command("getTotalSizeOfFiles", "ads", "").getLong("result"))
        // The result is an object keyed by file name, so its key set is the listing.
        assertEquals(setOf("a.txt", "b.txt"), command("getFiles", "ads", "").getJSONObject("result").keys().asSequence().toSet())
        assertEquals("a.txt", command("deleteFile", "ads", "a.txt").getJSONObject("result").getString("fileName"))
        assertFalse(File(folder, "a.txt").exists())

        // Port 0 takes any free loopback port; the handler answers /c.txt with the four bytes of
        // "data".
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/c.txt") { it.sendResponseHeaders(200, 4); it.responseBody.use { body -> body.write("data".toByteArray()) } }
            start()
        }
        try {
            val url = "http://127.0.0.1:${server.address.port}/c.txt"
            // saveFile takes the source in an extra fileUrl argument and reports the stored size
            // in bytes.
            assertEquals(4L, command("saveFile", "ads", "c.txt") { put("fileUrl", url) }.getJSONObject("result").getLong("size"))
            assertEquals("data", File(folder, "c.txt").readText())
        } finally {
            // Stopping in finally keeps the server from outliving a failed assertion.
            server.stop(0)
        }

        // A folder is named through fileName with an empty filePath.
        assertEquals("ads", command("deleteFolder", "", "ads").getJSONObject("result").getString("fileName"))
        assertFalse(folder.exists())
        assertTrue(command("getFiles", "ads", "").getString("errMsg").startsWith("Folder does not exist"))
        // A filePath of ".." must be refused before any file is touched.
        assertTrue(command("getFiles", "..", "x").getString("errMsg").startsWith("Path is outside"))
    }
}
