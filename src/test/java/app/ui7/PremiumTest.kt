/*
 * Opens the premium screen from MainActivity's drawer. Tests open the gate by setting
 * NativeCallback.sLoaded, and closeTheGate resets it after each test. account registers a Firebase
 * user and stores a plan under users/<uid>/plan. The screen's sign-in state is checked both on
 * screen and in the "magma" shared preferences.
 */
package app.ui7

import android.content.Context
import android.content.Intent
import app.playlist.AuthViewModel
import app.playlist.assertShows
import billing.NativeCallback
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.rallerel.MainActivity
import com.rallerel.host.Driver
import com.rallerel.model.Pack
import com.rallerel.model.Plan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The premium screen, opened from the phone's drawer; behind the billing gate unless a test opens it. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("magma", Context.MODE_PRIVATE)

    @After
    fun closeTheGate() { NativeCallback.sLoaded = false }

    private fun account(email: String): String {
        val uid = FirebaseAuth.registerUser(email, "pw123456")
        // The test below expects 3 to appear as the device count and 1_900_000_000 to appear as
        // the expiry in seconds.
        FirebaseDatabase.getInstance().getReference("users").child(uid).child("plan").setValue(Plan(3, 1_900_000_000L, 1))
        return uid
    }

    private fun premium(): Driver = Driver().start(MainActivity::class.java, Intent()).apply { swipe(); tap("Premium") }

    @Test
    fun signInRefusesAnEmptyFormAndAWrongPasswordThenShowsThePlanUntilSignOut() {
        account("plan@example.com")
        NativeCallback.sLoaded = true
        val driver = premium()
        driver.tap("Buy now")
        driver.tap("Sign in")
        // The second tap submits the still-empty form.
        driver.tap("Sign in")
        assertTrue(driver.lines().toString(), driver.lines().contains("Enter your e-mail and password"))

        driver.type("Email", "plan@example.com")
        driver.type("Password", "wrong")
        // Pressing enter in the password field submits the form just as the button does.
        driver.enter("Password")
        driver.assertShows { it.contains("The password is invalid.") }
        // A failed sign-in stores nothing in the preferences.
        assertFalse(prefs.contains("premium_email"))

        driver.type("Password", "pw123456")
        driver.tap("Sign in")
        // Seconds are multiplied by 1000 for Date and formatted in the default locale, as the
        // screen is expected to.
        val date = SimpleDateFormat("dd-MM-yy", Locale.getDefault()).format(Date(1_900_000_000L * 1000))
        driver.assertShows { it.containsAll(listOf("Devices", "3", "Expires", date)) }
        assertEquals("pw123456", prefs.getString("premium_pass", null))

        driver.tap("Sign out")
        // Signing out clears the stored e-mail and hides the plan.
        assertFalse(prefs.contains("premium_email"))
        assertFalse(driver.lines().contains("Devices"))
    }

    @Test
    fun packsShowTheirDetailsAndBuyingOneAsksForTheSignIn() {
        FirebaseDatabase.getInstance().getReference("packs").setValue(listOf(Pack("Family", 30, 4, 9)))
        NativeCallback.sLoaded = true
        val driver = premium()
        driver.tap("Buy now")
        driver.tap("View details")
        driver.assertShows { it.containsAll(listOf("Family", "[Buy now]", "[View details]")) }
        driver.tap("View details")
        // The pack's third value is expected as its device count.
        assertTrue(driver.lines().contains("Devices: 4"))
        driver.tap("Buy now")
        // Buying without a sign-in opens the form with an empty Email field.
        assertTrue(driver.lines().toString(), driver.lines().contains("<Email: >"))
    }

    @Test
    fun savedCredentialsAreCheckedAtStartAndTheGateShowsOnlyTheDemoText() {
        // Set so that the start-up check of the saved credentials runs; the last assertion expects
        // that check to clear it.
        AuthViewModel.isFirstRun = true
        account("saved@example.com")
        prefs.edit().putString("premium_email", "saved@example.com").putString("premium_pass", "pw123456").commit()
        // sLoaded is left false here, so the screen shows only the demo text.
        val lines = premium().lines()
        assertTrue(lines.toString(), lines.contains("Not available in this version"))
        assertEquals(false, AuthViewModel.isFirstRun)
    }
}
