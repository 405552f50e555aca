package com.zenvovel.ads

import android.app.Activity

/**
 * Manager for Google User Messaging Platform consent.
 */
object GoogleConsentManager {

    /**
     * Request consent info and show the consent form if required.
     *
     * @return `true` if the consent form was shown,
     * `false` otherwise (either consent was not required or the form could not be shown).
     */
    suspend fun requestIfRequired(activity: Activity): Boolean {
        // The info request always runs first, so the status is fresh before deciding whether to
        // show the form.
        val requestResult = ConsentFetcher.requestInfo(activity)

        // The form is only shown for consent status 2 (required)
        if (requestResult.consentStatus != 2) {
            return false
        }

        return showForm(activity)
    }

    /**
     * Show the consent form.
     *
     * @return `true` if the consent form was shown,
     * `false` otherwise.
     */
    suspend fun show(activity: Activity): Boolean {
        return showForm(activity)
    }

    /**
     * Any exception from fetching or loading counts as not shown, so callers only get a boolean.
     */
    private suspend fun showForm(activity: Activity): Boolean {
        return runCatching {
            val fetchResult = ConsentFetcher.fetch(activity)

            // Both outcomes reduce to an optional error; a null error means the form loaded.
            val formError = when (fetchResult) {
                is ConsentFetcher.ConsentResult.ConsentFailure -> fetchResult.error
                is ConsentFetcher.ConsentResult.ConsentSuccess ->
                    ConsentFormLoader.load(fetchResult.form, activity)
            }

            if (formError != null) {
                ZenvovelLog.d("Could not show consent form: ${formError.message} (${formError.code})")
                // Throws on purpose so the runCatching below reports failure after the error is
                // logged.
                require(false)
            }

        }.isSuccess
    }

}
