// Stand-in for AndroidX activity's result contracts under the obfuscated name "androidx.fragment.app.U"
// (one class, the contract chosen by kind). Kind 4 is StartIntentSenderForResult: the input is an
// IntentSenderRequest, the output the ActivityResult.
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract

/**
 * Sends the request's sender, fill-in intent and flags as four separate extras, unlike AndroidX,
 * which puts the whole IntentSenderRequest under one request extra.
 */
class U(@JvmField val kind: Int) : ActivityResultContract<Any?, Any?>() {
    override fun createIntent(context: Context, input: Any?): Intent = when (kind) {
        4 -> {
            val request = input as IntentSenderRequest
            Intent(ACTION_INTENT_SENDER_REQUEST)
                .putExtra(EXTRA_INTENT_SENDER, request.intentSender)
                .putExtra(EXTRA_FILL_IN_INTENT, request.fillInIntent)
                .putExtra(EXTRA_FLAGS_MASK, request.flagsMask)
                .putExtra(EXTRA_FLAGS_VALUES, request.flagsValues)
        }
        else -> throw IllegalArgumentException("contract kind $kind")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = when (kind) {
        4 -> ActivityResult(resultCode, intent)
        else -> throw IllegalArgumentException("contract kind $kind")
    }

    companion object {
        const val ACTION_INTENT_SENDER_REQUEST = "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST"
        const val EXTRA_INTENT_SENDER = "androidx.activity.result.contract.extra.INTENT_SENDER"
        const val EXTRA_FILL_IN_INTENT = "androidx.activity.result.contract.extra.FILL_IN_INTENT"
        const val EXTRA_FLAGS_MASK = "androidx.activity.result.contract.extra.FLAGS_MASK"
        const val EXTRA_FLAGS_VALUES = "androidx.activity.result.contract.extra.FLAGS_VALUES"
    }
}
