// Stand-in for AndroidX activity's IntentSenderRequest: an IntentSender to start for a result, with
// its fill-in intent and flags.
package androidx.activity.result

import android.content.Intent
import android.content.IntentSender

class IntentSenderRequest(
    val intentSender: IntentSender,
    val fillInIntent: Intent?,
    val flagsMask: Int,
    val flagsValues: Int,
)
