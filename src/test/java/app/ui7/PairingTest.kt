/*
 * Pairs a TV screen and a phone screen, each in its own ComponentActivity driven within one
 * process, through the Firebase Realtime Database. The TV shows a code. The phone checks the code,
 * names the TV it belongs to and reports it through the callback on Send to TV. A playlist written
 * under codes/<code>/lists is then expected to be saved into the TV's Room database.
 */
package app.ui7

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.dispatch2.ActionDispatcher
import app.playlist.LoginViewModel
import app.playlist.assertShows
import app.playlist.await
import com.google.firebase.database.FirebaseDatabase
import com.rallerel.di.AppDatabase
import com.rallerel.host.Driver
import com.rallerel.model.Playlist
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PairingTest {
    @Test
    fun codeFromThePhoneReachesTheTvWhichSavesTheSentPlaylist() {
        val app = RuntimeEnvironment.getApplication()
        val dao = Room.databaseBuilder(app, AppDatabase::class.java, "magma").build().playlistDao()
        val tv = Driver().start(ComponentActivity::class.java, Intent())
        (tv.activity as ComponentActivity).setContent {
            TvCodeScreen(LoginViewModel(ActionDispatcher(dao), SavedStateHandle()), x3.A_2(app))
        }
        // Waits until the "TV code" label has a line after it, since that next line is the code.
        val shown = tv.await { it.indexOf("TV code") in 0 until it.size - 1 }
        val code = shown[shown.indexOf("TV code") + 1]

        var sent: String? = null
        val phone = Driver().start(ComponentActivity::class.java, Intent())
        (phone.activity as ComponentActivity).setContent { PairTvScreen { sent = it } }
        phone.settle()
        phone.tap("Send to TV")
        // Sending with an empty field reports nothing.
        assertNull(sent)
        // A code no database path can hold is refused, not sent.
        phone.type("TV code", "12.34")
        phone.tap("Send to TV")
        assertNull(sent)
        // The TV of a code typed before stays out of the field's answer when its name changes.
        val other = FirebaseDatabase.getInstance().reference.child("codes").child("111111").child("device")
        other.setValue("Kitchen")
        phone.type("TV code", "111111")
        // The device name stored under codes/111111 appears as soon as that code is typed.
        phone.assertShows { it.contains("Connected to Kitchen") }
        phone.type("TV code", code)
        phone.assertShows { lines -> lines.any { it.startsWith("Connected to ") && it != "Connected to Kitchen" } }
        other.setValue("Hall")
        phone.settle()
        // After the code changes, renaming 111111's device must not reach the screen.
        assertTrue(phone.lines().none { it.contains("Hall") })
        phone.tap("Send to TV")
        assertEquals(code, sent)

        val playlist = Playlist(url = "http://example.com/list.m3u", name = "Sent")
        FirebaseDatabase.getInstance().reference.child("codes").child(code).child("lists").setValue(listOf(playlist))
        val reader = java.util.concurrent.Executors.newSingleThreadExecutor()
        var saved = emptyList<Playlist>()
        // Up to 100 rounds: idle the main looper so queued work runs, then read the database on
        // the reader thread, because Room refuses the main thread.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            saved = reader.submit<List<Playlist>> { dao.getAll() }.get()
            if (saved.isNotEmpty()) break
            Thread.sleep(20)
        }
        reader.shutdown()
        assertEquals(listOf("Sent"), saved.map { it.name })
        assertEquals("http://example.com/list.m3u", saved[0].url)
    }
}
