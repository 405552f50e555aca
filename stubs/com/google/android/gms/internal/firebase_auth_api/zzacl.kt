// Stand-in for the Firebase Auth helper (under its shrunk name) called when no browser can open a
// sign-in page: the sign-in flow ends, cancelled.
package com.google.android.gms.internal.firebase_auth_api

import android.app.Activity

object zzacl {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun zzb(activity: Activity, appId: String?) {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
