// The host's part: drives an activity under Robolectric as a user would. It starts the activity
// with an intent, lets the main looper and background work run, reads what the Compose stand-in
// recorded (texts and controls) and presses controls by their text, or by their icon's name when
// they have no text. It starts the services the app starts, as Android would, and reads and presses
// the platform's dialogs (AlertDialog) too, and keeps the device's log for the stand-in logcat. It
// asserts nothing.
package com.rallerel.host

import android.app.Activity
import android.app.AlertDialog
import android.app.Service
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.runtime.Composition
import androidx.compose.runtime.UiNode
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.io.PrintStream
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class Driver {
    private companion object {
        /** How long a step waits for what it needs to show, in real time. */
        const val PATIENCE_MS = 20_000L
    }

    var controller: ActivityController<out Activity>? = null
        private set
    val activity: Activity? get() = controller?.get()

    /** Marks the device as a TV (leanback) or a phone (touch screen), with a device id. */
    fun device(tv: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val pm = shadowOf(app.packageManager)
        pm.setSystemFeature(PackageManager.FEATURE_LEANBACK, tv)
        pm.setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, !tv)
        // The device's log: the app's process is this one, and the stand-in logcat prints its lines.
        ShadowProcess.setPid(DeviceLog.pid)
        ShadowLog.stream = DeviceLog.stream
        System.setProperty("rallerel.logcat", File("stubs/logcat/logcat").absolutePath)
    }

    /**
     * What the app logs (through ShadowLog), kept in logcat's threadtime form in
     * ${TMPDIR:-/tmp}/rallerel-logcat/PID.log, where the stand-in logcat reads it.
     */
    private object DeviceLog {
        val pid = ProcessHandle.current().pid().toInt()
        private val file = File(System.getenv("TMPDIR") ?: "/tmp", "rallerel-logcat/$pid.log").apply { parentFile.mkdirs(); deleteOnExit() }
        private val time = DateTimeFormatter.ofPattern("MM-dd HH:mm:ss.SSS")
        private val entry = Regex("^([VDIWEFA])/(.*?): ", RegexOption.DOT_MATCHES_ALL)

        /** ShadowLog writes "L/TAG: message"; the entry gets its time, process and thread. */
        val stream = object : PrintStream(FileOutputStream(file), true) {
            override fun println(x: String?) {
                val line = x ?: ""
                val m = entry.find(line)
                synchronized(this) {
                    super.println(if (m == null) line else "%s %5d %5d %s %s: %s".format(
                        LocalDateTime.now().format(time), pid, Thread.currentThread().id,
                        m.groupValues[1].replace('A', 'F'), m.groupValues[2], line.substring(m.range.last + 1)))
                }
            }
        }
    }

    /** Starts [intent]'s activity and follows it to the activity it hands over to, if any. */
    fun <T : Activity> start(type: Class<T>, intent: Intent): Driver {
        intent.setClass(RuntimeEnvironment.getApplication(), type)
        controller = Robolectric.buildActivity(type, intent).setup()
        settle()
        // An app's activity shows its first screen once the settings (its theme) are read off the
        // main thread, which a busy machine may take a while to do.
        repeat(50) { if (type.name.startsWith("com.rallerel") && !controller!!.get().isFinishing && screenText().isBlank()) settle() }
        follow()
        return this
    }

    /** Opens [intent]'s activity on top of the current one, as a notification or a shortcut would. */
    fun <T : Activity> open(type: Class<T>, intent: Intent): Driver {
        controller?.let { below.add(it.pause()) }
        return start(type, intent)
    }

    /** The activities under the current one, which show again when it finishes. */
    private val below = ArrayList<ActivityController<out Activity>>()

    /**
     * When the activity started another one of the app, that one is started: in its place when
     * it finished, else on top of it.
     */
    private fun follow() {
        services()
        val current = activity ?: return
        val next = shadowOf(current).peekNextStartedActivity() ?: return
        val name = next.component?.className ?: return
        if (next.component?.packageName != current.packageName) return
        shadowOf(current).nextStartedActivity
        if (!current.isFinishing) below.add(controller!!.pause())
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<out Activity>
        start(type, next)
    }

    /** The services the app started and that still run, by class. */
    val services = LinkedHashMap<Class<*>, ServiceController<out Service>>()

    /** Starts the services the app asked for and ends those that stopped themselves. */
    private fun services() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val next = app.nextStartedService ?: break
            val name = next.component?.className ?: continue
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(name) as Class<out Service>
            val running = services.getOrPut(type) { Robolectric.buildService(type, next).create() }
            running.withIntent(next).startCommand(0, services.size)
        }
        services.entries.removeIf { (_, c) ->
            val stopped = shadowOf(c.get()).isStoppedBySelf
            if (stopped) c.destroy()
            stopped
        }
    }

    /** The platform dialog on the screen, if one shows. */
    fun dialog(): AlertDialog? = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } as? AlertDialog

    private val dialogButtons = listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL)

    /** A shown platform dialog as lines: its title, message and [buttons]. */
    private fun dialogLines(dialog: AlertDialog): List<String> {
        val shadow = shadowOf(dialog)
        val out = arrayListOf("dialog: ${shadow.title ?: ""}")
        shadow.message?.let { out.add("  $it") }
        dialogButtons.mapNotNull { dialog.getButton(it)?.takeIf { b -> b.visibility == android.view.View.VISIBLE }?.text }
            .forEach { out.add("  [$it]") }
        return out
    }

    /**
     * Runs the main looper, advancing the clock a little at a time and letting background work
     * (database, network) go on, until the screen has stayed the same for a while.
     */
    fun settle(rounds: Int = 100) {
        var quiet = 0
        var last = ""
        repeat(rounds) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(30)
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
            val now = screenText()
            if (now == last && shadowOf(Looper.getMainLooper()).isIdle) quiet++ else quiet = 0
            last = now
            if (quiet >= 8) return
        }
    }

    /** Lets [seconds] of the clock pass. */
    fun wait(seconds: Double) {
        ShadowLooper.idleMainLooper((seconds * 1000).toLong(), java.util.concurrent.TimeUnit.MILLISECONDS)
        settle()
    }

    /** Lets [seconds] pass on the clock and in real time, for work on the network (a search). */
    fun pass(seconds: Double) {
        repeat((seconds * 10).toInt()) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        settle()
    }

    /** The screen of the newest live composition. */
    fun screen(): UiNode = Composition.all().lastOrNull()?.screen ?: UiNode("screen")

    fun screenText(): String = screen().lines().joinToString("\n")

    fun lines(): List<String> {
        val screen = screen()
        // A control with no text shows its icon's name.
        val icons = screen.controls().filter { blankButton(it) }.map { iconName(it).orEmpty() }.iterator()
        val out = ArrayList(screen.lines().map { line ->
            if (line.trimStart().startsWith("[]") && icons.hasNext()) line.replaceFirst("[]", "[${icons.next()}]") else line
        })
        dialog()?.let { out.addAll(dialogLines(it)) }
        ShadowToast.getLatestToast()?.let { out.add("toast: ${ShadowToast.getTextOfLatestToast()}") }
        return out
    }

    private fun blankButton(node: UiNode) = node.label().isBlank() && (node.onClick != null || node.onLongClick != null) &&
        node.onValueChange == null && node.onCheckedChange == null && node.onProgressChange == null

    /** The name of the first icon inside [node]. */
    private fun iconName(node: UiNode): String? =
        if (node.kind == "icon") node.value else node.children.firstNotNullOfOrNull { iconName(it) }

    /**
     * The control with [text], else the control with no text whose icon is named [text]; while
     * none shows, work on other threads (the network, the database) may still bring it, for up
     * to [PATIENCE_MS] of real time.
     */
    private fun control(text: String): UiNode {
        val end = System.currentTimeMillis() + PATIENCE_MS
        while (true) {
            val found = screen().findControl(text)
                ?: screen().controls().firstOrNull { it.label().isBlank() && iconName(it) == text }
            if (found != null) return found
            check(System.currentTimeMillis() < end) { "no control \"$text\" on the screen:\n${screenText()}" }
            settle(3)
        }
    }

    /** Presses the shown platform dialog's button [text], else the control [text]. */
    fun tap(text: String) {
        val button = dialog()?.let { d -> dialogButtons.mapNotNull { d.getButton(it) }.firstOrNull { it.text.toString() == text } }
        if (button != null) button.performClick() else control(text).onClick!!.invoke()
        settle()
        follow()
    }

    fun longTap(text: String) { control(text).onLongClick!!.invoke(); settle() }

    fun type(label: String, value: String) {
        val field = screen().controls().firstOrNull { it.onValueChange != null && it.label().contains(label) }
            ?: error("no field \"$label\" on the screen:\n${screenText()}")
        field.onValueChange!!.invoke(value)
        settle()
    }

    /** Presses the keyboard's action key (Done) in the field labelled [label]. */
    fun enter(label: String) {
        val field = screen().controls().firstOrNull { it.onDone != null && it.label().contains(label) }
            ?: error("no field \"$label\" with a keyboard action on the screen:\n${screenText()}")
        field.onDone!!.invoke()
        settle()
    }

    fun toggle(label: String) {
        val node = control(label)
        node.onCheckedChange!!.invoke(node.checked != true)
        settle()
    }

    /** Swipes from the edge: opens the closed drawer on the screen. */
    fun swipe() {
        fun find(n: UiNode): UiNode? = if (n.onSwipe != null) n else n.children.firstNotNullOfOrNull { find(it) }
        (find(screen()) ?: error("nothing to swipe on the screen:\n${screenText()}")).onSwipe!!.invoke()
        settle()
    }

    /** Moves the slider labelled [label] (any slider for an empty label) to [value]. */
    fun slide(label: String, value: Float) {
        val slider = screen().controls().firstOrNull { it.onProgressChange != null && it.label().contains(label) }
            ?: error("no slider \"$label\" on the screen:\n${screenText()}")
        slider.onProgressChange!!.invoke(value)
        settle()
    }

    fun back() {
        activity?.onBackPressed()
        settle()
        if (activity?.isFinishing == true && below.isNotEmpty()) {
            controller?.pause()?.stop()?.destroy()
            controller = below.removeAt(below.size - 1).resume()
            settle()
        }
    }

    fun pause() { controller?.pause(); settle() }
    fun resume() { controller?.resume(); settle() }
    fun stop() { controller?.pause()?.stop(); settle() }

    /** Recreates the activity, as after a restart. */
    fun restart() {
        val c = controller ?: return
        val intent = c.get().intent
        c.pause().stop().destroy()
        @Suppress("UNCHECKED_CAST")
        start(c.get().javaClass as Class<Activity>, Intent(intent))
    }
}
