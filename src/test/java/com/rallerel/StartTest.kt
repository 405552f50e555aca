/*
 * Starts MainActivity through Driver with different intents and device kinds, and checks where
 * each one lands. It covers the phone home versus the TV activity, the status bar colour for each
 * theme setting, a form filled from a shared Xtream link, and which activity answers outside
 * intents. It also covers push message dialogs, the log viewer's level and text filter, and the
 * rating prompt on the fifth opening.
 */
package com.rallerel

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.ui.graphics.toArgb
import app.playlist.SettingsViewModel
import app.playlist.assertShows
import com.rallerel.host.Driver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import theme.AppColors
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * The tv flag sets the device kind before MainActivity starts.
     */
    private fun start(intent: Intent = Intent(), tv: Boolean = false): Driver =
        Driver().apply { device(tv) }.start(MainActivity::class.java, intent)

    @Test
    fun phoneOpensTheHomeAndATvIsSentToTvActivity() {
        assertTrue(start().lines().contains("[Add a playlist from a URL]"))
        // On a TV device, starting MainActivity ends in TVActivity.
        assertTrue(start(tv = true).activity is TVActivity)
    }

    @Test
    fun themeSettingOneIsLightAndTwoIsDark() {
        val settings = SettingsViewModel(RuntimeEnvironment.getApplication())
        // The store's file is read only once it is there: a read racing its first write fails.
        val file = File(RuntimeEnvironment.getApplication().filesDir, "datastore/magma.preferences_pb")
        // Setting 1 maps to AppColors.LightBackground and setting 2 to AppColors.Background.
        for ((theme, background) in listOf(1 to AppColors.LightBackground, 2 to AppColors.Background)) {
            settings.setTheme(theme)
            // Waits until the store file exists and the flow reports the new theme before a fresh
            // activity is started.
            runBlocking { while (!file.exists() || settings.themeFlow.first() != theme) Thread.sleep(20) }
            assertEquals(background.toArgb(), start().activity!!.window.statusBarColor)
        }
    }

    @Test
    fun aSharedXtreamLinkOpensTheFilledForm() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("http://panel.test:8080/get.php?username=ana&password=s3cret&type=m3u"))
        val lines = start(link).lines()
        // The host and port, username and password from the link's query fill the form, while
        // type=m3u does not appear in it.
        assertTrue(lines.toString(), lines.containsAll(listOf("<Server URL: http://panel.test:8080>", "<Username: ana>", "<Password: s3cret>")))
    }

    @Test
    fun aLinkOrATextFromAnotherAppReachesMainActivity() {
        val pm = RuntimeEnvironment.getApplication().packageManager
        for (intent in listOf(Intent(Intent.ACTION_VIEW, Uri.parse("https://panel.test/get.php?username=ana")), Intent(Intent.ACTION_SEND).setType("text/plain"))) {
            // Restricting the intent to the app's package checks only the app's own filters;
            // exactly MainActivity must match each intent.
            val found = pm.queryIntentActivities(intent.setPackage("com.rallerel"), 0).map { it.activityInfo.name }
            assertEquals(intent.toString(), listOf(MainActivity::class.java.name), found)
        }
    }

    @Test
    fun aPushedMessageShowsItsDialog() {
        val push = Intent().putExtra("type", "4").putExtra("title", "News").putExtra("msg", "Channels added").putExtra("btn", "See")
        assertTrue(start(push).lines().containsAll(listOf("News", "Channels added", "[See]")))
        // A type "1" message is not shown: its text "x" is absent.
        assertTrue(!start(Intent().putExtra("type", "1").putExtra("msg", "x")).lines().contains("x"))
    }

    @Test
    fun theScreenExtraOpensTheLogViewerWithTheRunsOwnLinesAtThePickedLevel() {
        val viewer = Driver().apply { device(false) }
        // Both lines are logged before the viewer starts, so they belong to this run.
        Log.d("StartTest", "a detail")
        Log.w("StartTest", "a warning")
        viewer.start(MainActivity::class.java, Intent().putExtra("screen", "logs"))
        // Keeps this test's lines and drops everything up to the second space, leaving the level,
        // tag and message.
        fun ours(lines: List<String>) = lines.filter { "/StartTest: " in it }.map { it.substringAfter(' ').substringAfter(' ') }
        // The starting level shows the warning but not the debug line.
        viewer.assertShows { ours(it) == listOf("W/StartTest: a warning") }
        viewer.toggle("DEBUG")
        viewer.assertShows { ours(it) == listOf("D/StartTest: a detail", "W/StartTest: a warning") }
        viewer.type("Filter", "detail")
        // The filter keeps only lines containing "detail".
        viewer.assertShows { ours(it) == listOf("D/StartTest: a detail") }
        viewer.toggle("ERROR")
        // At ERROR neither line passes, and the empty state text is shown.
        viewer.assertShows { ours(it).isEmpty() && "No log entries" in it }
    }

    @Test
    fun theFifthOpeningSuggestsRatingTheApp() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("magma", Context.MODE_PRIVATE)
        // The count starts at 3, so the first start makes it 4 with no dialog, and the second
        // makes it 5 and shows the prompt.
        prefs.edit().putInt("openCount", 3).commit()
        start()
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
        start()
        assertEquals(5, prefs.getInt("openCount", 0))
        assertTrue(ShadowAlertDialog.getLatestAlertDialog()!!.isShowing)
    }
}
