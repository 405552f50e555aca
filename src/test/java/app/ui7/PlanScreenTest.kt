package app.ui7

import android.content.Intent
import account.AccountAction
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import app.playlist.AuthViewModel
import billing.NativeCallback
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.rallerel.host.Driver
import com.rallerel.model.Plan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PlanScreenTest {
    private val viewModel = AuthViewModel()

    @After
    fun signOut() {
        NativeCallback.sLoaded = false
        AccountAction(viewModel, 1).invoke()
    }

    /** Signs the account in through the sign-in form's submission and shows the plans screen. */
    private fun plansScreen(email: String, plan: Plan): Driver {
        val uid = FirebaseAuth.registerUser(email, "pw123456")
        FirebaseDatabase.getInstance().getReference("users").child(uid).child("plan").setValue(plan)
        val driver = Driver().start(ComponentActivity::class.java, Intent())
        AuthViewModel.submit(viewModel, driver.activity!!, email, "pw123456") {}
        driver.settle()
        val planState = mutableStateOf<Any?>(viewModel.plan.value)
        val stageState = mutableStateOf<Any?>(PlanStage.INTRO)
        val featuresState = mutableStateOf<Any?>(null)
        val content = PlanScreenLambda(stageState, planState, viewModel, featuresState, 1)
        (driver.activity as ComponentActivity).setContent {
            content.invoke(PaddingValuesImpl(0f, 0f, 0f, 0f), currentComposer, 0)
        }
        driver.settle()
        return driver
    }

    @Test
    fun activePlanShowsItsDevicesAndDate() {
        NativeCallback.sLoaded = true
        val driver = plansScreen("plans@example.com", Plan(3, 1_900_000_000L, 1))

        val lines = driver.lines()
        val date = SimpleDateFormat("dd-MM-yy", Locale.getDefault()).format(Date(1_900_000_000L * 1000))
        assertEquals(Plan(3, 1_900_000_000L, 1), viewModel.plan.value)
        assertTrue(lines.toString(), lines.containsAll(listOf("Premium plan", "Devices", "3", "Expires", date)))
        assertFalse(lines.contains("Not available in this version"))
    }

    @Test
    fun withoutTheNativeLibraryOnlyTheDemoTextShows() {
        val driver = plansScreen("demo@example.com", Plan(2, 1_900_000_000L, 1))

        val lines = driver.lines()
        assertTrue(lines.toString(), lines.contains("Not available in this version"))
        assertFalse(lines.contains("Devices"))
    }
}
