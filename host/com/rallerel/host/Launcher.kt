// The start command's launcher (the host's part): starts MainActivity, TVActivity or
// PlayerActivity under Robolectric with the intent given by system properties, performs the given
// steps and prints the screen after each. It asserts nothing. See README.md, "Start".
package com.rallerel.host

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import servers.FileServer
import servers.TmdbServer
import servers.XtreamPanelServer
import java.io.File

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
                "wait" -> driver.wait(arg.toDouble())
                "back" -> driver.back()
                "pause" -> driver.pause()
                "resume" -> driver.resume()
                "stop" -> driver.stop()
                "restart" -> driver.restart()
                else -> error("unknown step \"$step\"")
            }
            print(step, driver)
        }
    }

    /**
     * With -Dlaunch.servers=DIR (src/test/resources/servers), starts the replacement servers on
     * loopback: an Xtream panel (DIR/panel.json), a file server (DIR/files) and TMDB (DIR/tmdb.json),
     * which the TMDB settings then point at. Their addresses replace {{xtream}} and {{files}}.
     */
    private fun servers(): Map<String, String> {
        val dir = File(System.getProperty("launch.servers") ?: return emptyMap())
        val files = FileServer(File(dir, "files")).start()
        val panel = XtreamPanelServer(JSONObject(File(dir, "panel.json").readText().replace("{{files}}", files.baseUrl))).start()
        val tmdb = TmdbServer(File(dir, "tmdb.json")).start()
        System.setProperty("rallerel.tmdb.api", tmdb.baseUrl)
        System.setProperty("rallerel.tmdb.images", tmdb.baseUrl)
        System.setProperty("rallerel.vod.servers", files.baseUrl + "/servers.json")
        return mapOf("{{xtream}}" to panel.baseUrl, "{{files}}" to files.baseUrl)
    }

    private fun print(title: String, driver: Driver) {
        println("== $title")
        driver.lines().forEach { println(it) }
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
