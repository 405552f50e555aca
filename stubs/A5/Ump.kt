// Holders for Google's User Messaging Platform consent classes under the short name "A5" (used by
// the bundled ad SDK's ConsentInfoKt): [g_2] the consent information, [h_2] the request
// parameters, [i_2] a form error. UMP cannot be had: no consent service is reached, an update
// succeeds at once and reports that no consent is required (status 1), and no form is available.
package A5

import android.app.Activity
import android.content.Context

class g_2(context: Context) {
    /** 0 unknown, 1 not required, 2 required, 3 obtained. */
    var consentStatus: Int = 0
        private set

    fun requestConsentInfoUpdate(activity: Activity, params: h_2, onSuccess: () -> Unit, onFailure: (i_2) -> Unit) {
        consentStatus = 1
        onSuccess()
    }

    /** Whether a consent form can be loaded. */
    fun isConsentFormAvailable(): Boolean = false
}

class h_2

class i_2(val code: Int, val message: String)
