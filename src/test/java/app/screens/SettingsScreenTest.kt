/*
 * Drives SettingsScreen with a real SettingsViewModel inside ScreenHost. Checkbox rows read as
 * "[x] " or "[ ] " followed by their label, so each check matches on a line prefix. The test then
 * reads the stored values back through the view model's flows.
 */
package app.screens

import app.banner.Preferences
import app.playlist.SettingsViewModel
import app.settings.SettingsScreen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @Test
    fun togglesChangeWhatTheScreenShowsAndWhatIsStored() {
        val viewModel = SettingsViewModel(RuntimeEnvironment.getApplication())
        val host = ScreenHost { SettingsScreen(viewModel) }
        // Waits for the first unchecked rendering so the toggles below act on loaded state.
        host.await { shown -> shown.any { it.startsWith("[ ] Show lists as a grid") } }
        host.driver.toggle("Show lists as a grid")
        host.driver.toggle("Open the player in landscape")
        host.driver.toggle("Oscuro")
        val lines = host.await { shown -> shown.any { it.startsWith("[x] Oscuro") } && shown.any { it.startsWith("[x] Open the player") } }
        assertTrue(lines.toString(), lines.any { it.startsWith("[x] Show lists as a grid") })
        // Choosing Oscuro must also uncheck Sistema, so the theme rows behave as a single choice.
        assertTrue(lines.toString(), lines.any { it.startsWith("[x] Oscuro") } && lines.any { it.startsWith("[ ] Sistema") })

        host.driver.toggle("Show the landscape notice")
        val hidden = host.await { shown -> shown.any { it.startsWith("[ ] Show the landscape notice") } }
        // After its toggle the notice row is expected both unchecked and marked "(disabled)".
        assertTrue(hidden.toString(), hidden.any { it.startsWith("[ ] Show the landscape notice (disabled)") })
        // first() takes the flow's current value. It runs in runBlocking on another thread through
        // io, so the main thread is not blocked.
        assertEquals(Preferences.GRID, io { runBlocking { viewModel.gridFlow.first() } })
        assertEquals(2, io { runBlocking { viewModel.themeFlow.first() } })
    }
}
