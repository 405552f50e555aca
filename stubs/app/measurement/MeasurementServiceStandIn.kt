// Stand-in for the OS attribution measurement service (AdServices), which does not run under
// Robolectric: a MeasurementManager that keeps the sources and triggers registered with it and
// reports the API as enabled while `enabled` is true; while disabled, registrations fail. A run puts
// it in the system's place (Robolectric's ShadowContextImpl.setSystemService).
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.os.OutcomeReceiver
import android.view.InputEvent
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class MeasurementServiceStandIn(context: Context) : MeasurementManager(context) {
    val sources = CopyOnWriteArrayList<Uri>()
    val triggers = CopyOnWriteArrayList<Uri>()

    @Volatile
    var enabled = true

    override fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?,
        executor: Executor?,
        callback: OutcomeReceiver<Any, Exception>?
    ) = register(sources, attributionSource, executor!!, callback!!)

    override fun registerTrigger(trigger: Uri, executor: Executor?, callback: OutcomeReceiver<Any, Exception>?) =
        register(triggers, trigger, executor!!, callback!!)

    override fun getMeasurementApiStatus(executor: Executor, callback: OutcomeReceiver<Int, Exception>) {
        val state = if (enabled) MEASUREMENT_API_STATE_ENABLED else MEASUREMENT_API_STATE_DISABLED
        executor.execute { callback.onResult(state) }
    }

    private fun register(into: MutableList<Uri>, uri: Uri, executor: Executor, callback: OutcomeReceiver<Any, Exception>) {
        if (!enabled) {
            executor.execute { callback.onError(IllegalStateException("Measurement API is disabled")) }
            return
        }
        into += uri
        executor.execute { callback.onResult(Any()) }
    }
}
