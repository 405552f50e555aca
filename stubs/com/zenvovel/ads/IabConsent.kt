// An IAB TCF v2 consent string as the bundled ad SDK reads it (missing from the first commit,
// written from ConsentDataMapper), decoded with the TCF reader of app/tcf/bits: the core segment
// (before the first '.') in base64url. Consent means purpose 1 (store and access information) is
// consented; the metadata lists what the string says. A string that cannot be decoded gives no
// consent and no metadata.
package com.zenvovel.ads

import app.tcf.bits.BitReader
import app.tcf.bits.FieldDefinition
import java.util.Base64

internal class IabConsent(val value: String) {
    private val reader: BitReader? by lazy {
        runCatching { BitReader(Base64.getUrlDecoder().decode(value.substringBefore('.').trimEnd('='))) }.getOrNull()
    }

    private val purposes: List<Int>? by lazy {
        reader?.let { r -> runCatching { FieldDefinition.PURPOSES_CONSENT.ids(r).toList() }.getOrNull() }
    }

    fun extractConsent(): Boolean? = purposes?.contains(1)

    fun extractMetadata(): Map<String, Any?>? = reader?.let { r ->
        runCatching {
            mapOf(
                "version" to r.readByteField(FieldDefinition.VERSION).toInt(),
                "created" to r.readLong(FieldDefinition.CREATED),
                "lastUpdated" to r.readLong(FieldDefinition.LAST_UPDATED),
                "cmpId" to r.readInt12Field(FieldDefinition.CMP_ID),
                "consentLanguage" to r.readLanguageCode(FieldDefinition.CONSENT_LANGUAGE),
                "vendorListVersion" to r.readInt12Field(FieldDefinition.VENDOR_LIST_VERSION),
                "purposesConsent" to purposes,
                "vendorConsents" to FieldDefinition.VENDOR_CONSENTS.ids(r).toList()
            )
        }.getOrNull()
    }
}

/** The consent string itself, as it is sent on. */
internal fun consentValueOf(consent: IabConsent): String = consent.value
