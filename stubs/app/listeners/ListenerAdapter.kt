// Stand-in for a merged listener class under the renamed "app.listeners" name (chosen by kind).
// Kind 8: how an update manager (app.dispatch4.AppUpdateManager) starts an update flow's intent,
// through the result launcher it registered; kind 9: a task success listener handing the result to
// a function.
package app.listeners

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.dispatch4.AppUpdateManager
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.common.IntentSenderForResultStarter

class ListenerAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : OnSuccessListener<Any?>, IntentSenderForResultStarter {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        when (kind) {
            9 -> (target as (Any?) -> Any?).invoke(result)
            else -> throw IllegalArgumentException("listener kind $kind")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun startIntentSenderForResult(
        intent: IntentSender,
        requestCode: Int,
        fillInIntent: Intent?,
        flagsMask: Int,
        flagsValues: Int,
        extraFlags: Int,
        options: Bundle?,
    ) {
        when (kind) {
            8 -> {
                val launcher = (target as AppUpdateManager).extra as ActivityResultLauncher<Any?>
                launcher.launch(IntentSenderRequest(intent, fillInIntent, flagsMask, flagsValues))
            }
            else -> throw IllegalArgumentException("listener kind $kind")
        }
    }
}
