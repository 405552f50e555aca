// Names of app.dispatch4's merged runnables missing from the first commit: IntentHandler (Firebase
// Messaging's handling of a message intent: no messaging service runs here, so the intent is
// dropped) and CallableTask (a Callable whose value completes a task).
package app.dispatch4

import android.content.Intent

object IntentHandler {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun handle(intent: Intent) = Unit
}

typealias CallableTask = java.util.concurrent.Callable<Any?>
