/*
 * Converts an IAB consent value into ConsentData and always tags the source as IAB;
 * parseConsentData first wraps a raw string in IabConsent.
 */
package com.zenvovel.ads

import com.zenvovel.ads.consent.models.ConsentData
import com.zenvovel.ads.consent.models.ConsentSource

internal object ConsentDataMapper {

    fun toConsentData(consent: IabConsent) = ConsentData(
        consent = consent.extractConsent(),
        consentValue = consentValueOf(consent),
        metadata = consent.extractMetadata(),
        source = ConsentSource.IAB
    )

    fun parseConsentData(value: String) = toConsentData(IabConsent(value))

}
