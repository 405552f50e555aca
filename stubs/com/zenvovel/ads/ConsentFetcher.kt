// The bundled ad SDK's steps of Google consent (missing from the first commit, written from
// GoogleConsentManager): ask for the consent information (through A5, the UMP holders), then fetch
// the form, then show it. A form is fetched only where the information says one is available.
package com.zenvovel.ads

import A5.g_2
import A5.i_2
import android.app.Activity

internal object ConsentFetcher {
    class ConsentInfo(val consentStatus: Int, val error: i_2?)

    sealed class ConsentResult {
        class ConsentSuccess(val form: ConsentForm) : ConsentResult()

        class ConsentFailure(val error: i_2) : ConsentResult()
    }

    /** A consent form ready to show; [show] answers the error, or null once it was dismissed. */
    fun interface ConsentForm {
        suspend fun show(activity: Activity): i_2?
    }

    suspend fun requestInfo(activity: Activity): ConsentInfo {
        val information = g_2(activity)
        val error = information.requestConsentInfo(activity)
        return ConsentInfo(information.consentStatus, error)
    }

    suspend fun fetch(activity: Activity): ConsentResult {
        val information = g_2(activity)
        information.requestConsentInfo(activity)?.let { return ConsentResult.ConsentFailure(it) }
        // No form source is reachable here (see A5), so no form can be handed out.
        return ConsentResult.ConsentFailure(i_2(0, if (information.isConsentFormAvailable()) "The consent form cannot be loaded" else "No consent form available"))
    }
}

internal object ConsentFormLoader {
    suspend fun load(form: ConsentFetcher.ConsentForm, activity: Activity): i_2? = form.show(activity)
}
