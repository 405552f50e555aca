package app.ui7

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.google.firebase.database.FirebaseDatabase
import com.rallerel.host.Driver
import com.rallerel.model.Pack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PackListTest {
    @Test
    fun packsShowBuyNowAndViewDetails() {
        FirebaseDatabase.getInstance().getReference("packs").setValue(listOf(Pack("Family", 30, 4, 9)))
        var bought: Pack? = null
        val driver = Driver().start(ComponentActivity::class.java, Intent())
        (driver.activity as ComponentActivity).setContent { PackList(rememberPacks().value) { bought = it } }
        driver.settle()

        val lines = driver.lines()
        assertTrue(lines.toString(), lines.containsAll(listOf("Family", "[Buy now]", "[View details]")))
        driver.tap("View details")
        assertTrue(driver.lines().contains("Devices: 4"))
        driver.tap("Buy now")
        assertEquals("Family", bought?.title)
    }
}
