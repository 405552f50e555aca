// The bundled ad SDK's consent store (missing from the first commit, written from its callers):
// the consent record is kept as JSON in the SDK's preferences; an IAB TC string found by
// TcStringObserver is decoded into it. Device data is collected unless consent was refused.
package com.zenvovel.ads.consent

import android.content.Context
import com.zenvovel.ads.ConsentDataMapper
import com.zenvovel.ads.PreferencesHelper
import com.zenvovel.ads.Serializer
import com.zenvovel.ads.ZenvovelLog
import com.zenvovel.ads.consent.models.ConsentData
import com.zenvovel.ads.putJson

object ConsentManager {
    private const val KEY = "consentData"

    fun get(context: Context): ConsentData? = runCatching {
        PreferencesHelper.getPreferences(context).getString(KEY, null)
            ?.let { Serializer.fromJson<ConsentData>(it, ConsentData::class.java) }
    }.getOrNull()

    fun set(context: Context, data: ConsentData) {
        PreferencesHelper.edit2(context) { it.putJson(KEY, data) }
        ZenvovelLog.d("Consent updated: consent=${data.consent}, source=${data.source}")
    }

    /** Decodes an IAB TC string and keeps it as the consent record. */
    fun setTcString(context: Context, tcString: String) {
        set(context, ConsentDataMapper.parseConsentData(tcString))
    }

    /** Whether device data may be collected: not when the user refused consent. */
    fun canCollectData(context: Context): Boolean = get(context)?.consent != false
}
