// Stand-in for Play Core's IntentSenderForResultStarter (com.google.android.play.core.common): what
// an update flow is started through (an activity or a result launcher).
package com.google.android.play.core.common

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle

interface IntentSenderForResultStarter {
    fun startIntentSenderForResult(
        intent: IntentSender,
        requestCode: Int,
        fillInIntent: Intent?,
        flagsMask: Int,
        flagsValues: Int,
        extraFlags: Int,
        options: Bundle?,
    )
}
