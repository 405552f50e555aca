/*
 * Checks MeasurementClient against MeasurementServiceStandIn placed as the MeasurementManager
 * system service of the application's base context. A registered source and a registered trigger
 * must reach the service's lists, and the reported status must follow the service's enabled flag.
 * Once the service is disabled, registering a trigger must throw IllegalStateException.
 * runBlocking lets the suspend calls run in order on the test thread.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl

@RunWith(RobolectricTestRunner::class)
class MeasurementClientTest {

    @Test
    fun registrationsAndStatusReachTheMeasurementService(): Unit = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val service = MeasurementServiceStandIn(app)
        // The service is put in place before the client is created, so the client sees it whether
        // it looks the service up when built or on each call.
        Shadow.extract<ShadowContextImpl>(app.baseContext)
            .setSystemService(app.getSystemServiceName(MeasurementManager::class.java), service)
        val client = MeasurementClient(app)
        val source = Uri.parse("https://ads.example/source")
        val trigger = Uri.parse("https://ads.example/trigger")

        client.registerSource(source, null)
        client.registerTrigger(trigger)
        assertEquals(listOf(source), service.sources)
        assertEquals(listOf(trigger), service.triggers)
        assertEquals(MeasurementManager.MEASUREMENT_API_STATE_ENABLED, client.getMeasurementStatus())

        // Only the service changes; the same client must report the new state.
        service.enabled = false
        assertEquals(MeasurementManager.MEASUREMENT_API_STATE_DISABLED, client.getMeasurementStatus())
        // The inner runBlocking is needed because assertThrows takes a plain, non-suspending
        // block.
        assertThrows(IllegalStateException::class.java) { runBlocking { client.registerTrigger(trigger) } }
    }
}
