package com.zenvovel.ads

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import com.zenvovel.ads.extensions.getCompatApplicationInfo

/**
 * Fetches the [Application] element's meta-data for the current application.
 */
class AppConfig private constructor(application: Application) {

    /**
     * Throws if the application context is not an Application instance.
     */
    constructor(context: Context) : this(context.applicationContext as Application)

    /**
     * The meta-data for the current application, read using the flag [PackageManager.GET_META_DATA].
     */
    val metaData by lazy {
        // Lookup failures resolve to null, so every property below is null when meta-data is
        // unreadable.
        runCatching {
            application.packageManager
                .getCompatApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
                .metaData
        }.getOrNull()
    }

    /**
     * The current application's ID (`com.google.android.gms.ads.APPLICATION_ID`).
     */
    val applicationId by lazy {
        metaData?.getString("com.google.android.gms.ads.APPLICATION_ID")
    }

    /**
     * The current application's mediation keys (those equal to `com.zenvovel.ads.mediation`).
     */
    val mediationKeys by lazy {
        // Keys are selected by value: any entry whose string value is the mediation marker is
        // returned, whatever its name.
        metaData?.keySet()?.filter { key ->
            metaData?.getString(key, null) == "com.zenvovel.ads.mediation"
        }
    }

    /**
     * The current application's UTM parameters (`com.zenvovel.ads.utm`).
     */
    val utm by lazy {
        metaData?.getString("com.zenvovel.ads.utm")
    }

    companion object {

        /**
         * Not synchronized, so concurrent first calls may each build an instance; the last
         * assignment wins.
         */
        private var instance: AppConfig? = null

        fun getInstance(context: Context) = instance ?: AppConfig(context).also { instance = it }

    }

}
