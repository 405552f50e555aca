package app.ui7

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import account.AccountAction
import app.playlist.AuthViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.rallerel.host.Driver
import com.rallerel.model.Plan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PremiumSignInTest {
    private val viewModel = AuthViewModel()
    private var signedIn = false

    private fun form(): Driver {
        val driver = Driver().start(ComponentActivity::class.java, Intent())
        (driver.activity as ComponentActivity).setContent { LoginForm(viewModel) { signedIn = true } }
        driver.settle()
        return driver
    }

    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("magma", Context.MODE_PRIVATE)

    @Test
    fun unknownAccountAndEmptyFormAreRefusedAndAdsStayOn() {
        val driver = form()
        driver.tap("Sign in")
        assertTrue(driver.lines().contains("Enter your e-mail and password"))

        driver.type("Email", "nobody@example.com")
        driver.type("Password", "secret")
        driver.tap("Sign in")
        assertTrue(driver.lines().contains("There is no account with this e-mail."))
        assertFalse(signedIn)
        assertTrue(AuthViewModel.isFirstRun)
        assertFalse(prefs().contains("premium_email"))
    }

    @Test
    fun signedInAccountGetsItsPlanAndSignOutClearsTheKeys() {
        val uid = FirebaseAuth.registerUser("plan@example.com", "pw123456")
        FirebaseDatabase.getInstance().getReference("users").child(uid).child("plan").setValue(Plan(3, 1_900_000_000L, 1))
        val driver = form()
        driver.type("Email", "plan@example.com")
        driver.type("Password", "pw123456")
        driver.tap("Sign in")

        assertTrue(signedIn)
        assertEquals(Plan(3, 1_900_000_000L, 1), viewModel.plan.value)
        assertFalse(AuthViewModel.isFirstRun)
        assertEquals("plan@example.com", prefs().getString("premium_email", null))
        assertEquals("pw123456", prefs().getString("premium_pass", null))

        AccountAction(viewModel, 1).invoke()
        driver.settle()
        assertFalse(prefs().contains("premium_email"))
        assertFalse(prefs().contains("premium_pass"))
        assertNull(viewModel.plan.value)
        assertTrue(AuthViewModel.isFirstRun)
    }
}
