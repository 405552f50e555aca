package app.screens

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.UiNode
import androidx.navigation.NavHostController
import com.rallerel.host.Driver
import org.robolectric.Robolectric
import ui.LocalNavController
import java.util.concurrent.Executors

/**
 * Composes a screen in a bare activity, with the app's navigation controller as the activities
 * provide it, and drives it as the host's driver does.
 */
class ScreenHost(content: (ComponentActivity) -> Unit) {
    val activity: ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    val navController = NavHostController(activity)
    val driver = Driver()

    init {
        activity.setContent { CompositionLocalProvider(LocalNavController provides navController) { content(activity) } }
        driver.settle()
    }

    fun lines(): List<String> = driver.screen().lines()

    /** Lets background work finish (the view models load and save on IO) until [until] holds. */
    fun await(until: (List<String>) -> Boolean): List<String> {
        repeat(100) {
            driver.settle()
            if (until(lines())) return lines()
            Thread.sleep(50)
        }
        return lines()
    }

    /** The icons on the screen by image name. */
    fun icons(): List<String> {
        val out = ArrayList<String>()
        fun walk(n: UiNode) {
            if (n.kind == "icon") n.value?.let { out.add(it) }
            n.children.forEach { walk(it) }
        }
        walk(driver.screen())
        return out
    }
}

/** The database refuses the main thread, so tests read and write it from another one. */
fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()
