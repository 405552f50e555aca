// The start command's launcher (the host's part): starts MainActivity, TVActivity or
// PlayerActivity under Robolectric with the intent given by system properties, performs the given
// steps and prints the screen after each (and what the DLNA renderer replacement received). It
// asserts nothing. See README.md, "Start".
package com.rallerel.host

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.mediarouter.media.MediaRouter
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import servers.FileServer
import servers.TmdbServer
import servers.XtreamPanelServer
import servers.dlna.DlnaRendererServer
import java.io.File
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class Launcher {

    @Test
    fun launch() {
        val driver = Driver()
        driver.device(System.getProperty("launch.tv") == "true")
        val name = System.getProperty("launch.activity") ?: "Main"
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName("com.rallerel.${name}Activity") as Class<out Activity>
        val addresses = servers()
        fun property(key: String) = System.getProperty(key)?.let { value -> addresses.entries.fold(value) { v, (k, a) -> v.replace(k, a) } }
        val intent = Intent()
        property("launch.action")?.let { intent.action = it }
        property("launch.data")?.let { intent.data = Uri.parse(it) }
        property("launch.type")?.let { intent.setDataAndType(intent.data, it) }
        extras(intent, property("launch.extras") ?: "")
        // An intent from another app reaches the activity only through the manifest's filters.
        check(intent.action == null || org.robolectric.RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(Intent(intent).setPackage("com.rallerel"), 0).any { it.activityInfo.name == type.name }) { "$intent does not resolve to ${type.simpleName}" }
        // -Dlaunch.chromecast=NAME: a Chromecast named NAME is on the network (a MediaRouter route).
        property("launch.chromecast")?.let { MediaRouter.getInstance(RuntimeEnvironment.getApplication()).addRoute("chromecast-1", it, "Chromecast") }
        driver.start(type, intent)
        print("start ${driver.activity?.javaClass?.simpleName}", driver)
        for (step in (property("launch.steps") ?: "").split('|').filter { it.isNotBlank() }) {
            val verb = step.substringBefore(':')
            val arg = step.substringAfter(':', "")
            when (verb) {
                "tap" -> driver.tap(arg)
                "longtap" -> driver.longTap(arg)
                "type" -> driver.type(arg.substringBefore('='), arg.substringAfter('='))
                "toggle" -> driver.toggle(arg)
                "slide" -> driver.slide(arg.substringBefore('='), arg.substringAfter('=').toFloat())
                "swipe" -> driver.swipe()
                "wait" -> driver.pass(arg.toDouble())
                "back" -> driver.back()
                "pause" -> driver.pause()
                "resume" -> driver.resume()
                "stop" -> driver.stop()
                "restart" -> driver.restart()
                "open" -> driver.open(type, Intent().also { extras(it, arg) })
                else -> error("unknown step \"$step\"")
            }
            print(step, driver)
        }
    }

    /**
     * With -Dlaunch.servers=DIR (src/test/resources/servers), starts the replacement servers on
     * loopback: an Xtream panel (DIR/panel.json), a file server (DIR/files), TMDB (DIR/tmdb.json),
     * which the TMDB settings then point at, and a DLNA renderer, which the DLNA settings point at.
     * Their addresses replace {{xtream}} and {{files}}.
     */
    private fun servers(): Map<String, String> {
        val dir = File(System.getProperty("launch.servers") ?: return emptyMap())
        val files = FileServer(File(dir, "files")).start()
        val panel = XtreamPanelServer(JSONObject(File(dir, "panel.json").readText().replace("{{files}}", files.baseUrl))).start()
        val tmdb = TmdbServer(File(dir, "tmdb.json")).start()
        System.setProperty("rallerel.tmdb.api", tmdb.baseUrl)
        System.setProperty("rallerel.tmdb.images", tmdb.baseUrl)
        System.setProperty("rallerel.vod.servers", files.baseUrl + "/servers.json")
        // The DLNA renderer, and the settings that point the app's search, address and event
        // listener (a free port, so that runs can go side by side) at this machine.
        val tv = DlnaRendererServer()
        renderer = tv
        System.setProperty("rallerel.ssdp.address", tv.ssdpAddress)
        System.setProperty("rallerel.local.address", "127.0.0.1")
        System.setProperty("rallerel.dlna.eventPort", ServerSocket(0).use { it.localPort }.toString())
        return mapOf("{{xtream}}" to panel.baseUrl, "{{files}}" to files.baseUrl)
    }

    /** The DLNA renderer replacement, with launch.servers. */
    private var renderer: DlnaRendererServer? = null

    /** How many of the renderer's requests were printed. */
    private var seen = 0

    private fun print(title: String, driver: Driver) {
        println("== $title")
        driver.lines().forEach { println(it) }
        driver.services.keys.forEach { println("service ${it.simpleName}") }
        val tv = renderer ?: return
        val requests = tv.requests.toList()
        val new = requests.drop(seen).map { r -> r.headers["soapaction"]?.substringAfter('#')?.trim('"') ?: "${r.method} ${r.path}" }
        seen = requests.size
        println("renderer ${tv.friendlyName}: ${tv.searches.get()} searches answered, ${tv.subscriptions.size} subscribed, " +
            "${tv.transportState} ${tv.currentUri}".trim() + (if (new.isEmpty()) "" else "; received " + new.joinToString(", ")))
    }

    /** Extras as key=value pairs separated by ';'; a value may be typed as i:3, l:3, b:true. */
    private fun extras(intent: Intent, spec: String) {
        for (pair in spec.split(';').filter { it.contains('=') }) {
            val key = pair.substringBefore('=')
            val value = pair.substringAfter('=')
            when {
                value.startsWith("i:") -> intent.putExtra(key, value.drop(2).toInt())
                value.startsWith("l:") -> intent.putExtra(key, value.drop(2).toLong())
                value.startsWith("b:") -> intent.putExtra(key, value.drop(2).toBoolean())
                else -> intent.putExtra(key, value)
            }
        }
    }
}
