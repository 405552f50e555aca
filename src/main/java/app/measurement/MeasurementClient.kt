/*
 * Adapts the platform MeasurementManager's callback calls to coroutines: the status and the source
 * and trigger registration calls suspend until the manager reports through an OutcomeReceiver
 * built from the continuation, and an error outcome resumes the caller with that exception.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

class MeasurementClient(context: Context) {
  /**
   * Looked up once at construction; the !! makes construction throw if the system service is not
   * available.
   */
  @JvmField
  val mMeasurementManager: MeasurementManager =
    context.getSystemService(MeasurementManager::class.java)!!

  suspend fun deleteRegistrations(deletionRequest: DeletionRequest): Unit =
    suspendCancellableCoroutine<Unit> {
      RequestConversions.deletionRequest()
      throw NullPointerException()
    }

  /**
   * The executor { it.run() } runs the callback on whatever thread the manager delivers it on, so
   * the coroutine resumes from there.
   */
  suspend fun getMeasurementStatus(): Int = suspendCancellableCoroutine { cont ->
    mMeasurementManager.getMeasurementApiStatus({ it.run() }, cont.asOutcomeReceiver())
  }

  suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
    // The success value is discarded; the call returns once the registration succeeds.
    suspendCancellableCoroutine<Any> { cont ->
      mMeasurementManager.registerSource(attributionSource, inputEvent, { it.run() }, cont.asOutcomeReceiver())
    }
  }

  suspend fun registerTrigger(trigger: Uri) {
    suspendCancellableCoroutine<Any> { cont ->
      mMeasurementManager.registerTrigger(trigger, { it.run() }, cont.asOutcomeReceiver())
    }
  }

  suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest): Unit =
    suspendCancellableCoroutine<Unit> {
      RequestConversions.webTriggerRequest()
      throw NullPointerException()
    }

  suspend fun registerWebSource(request: WebSourceRegistrationRequest): Unit =
    suspendCancellableCoroutine<Unit> {
      RequestConversions.webSourceRequest()
      throw NullPointerException()
    }
}
