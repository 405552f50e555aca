/*
 * Builds records describing installed apps, but only when ConsentManager allows data collection.
 * collectApps reads the installed packages, keeps the ones AppFilter accepts and passes each to
 * toAppInfo. A failure in any step drops that package or gives an empty list rather than throwing.
 * toAppInfo leaves fields that need a newer API level as null on older devices.
 */
package com.zenvovel.ads

import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import com.zenvovel.ads.api.submodels.UserAppCategory
import com.zenvovel.ads.consent.ConsentManager
import com.zenvovel.ads.extensions.compatVersionCode
import com.zenvovel.ads.extensions.getCompatInstalledPackages
import java.util.Date

internal object AppCollector {

    fun collectApps(context: Context): List<UserApp>? {
        // Returning null here, not an empty list, lets callers tell a missing consent apart from
        // having nothing installed.
        if (!ConsentManager.canCollectData(context)) return null

        // Fetch installed packages
        val packages: List<PackageInfo> = runCatching {
            // If the package query throws, the result is an empty list, so collectApps gives back
            // an empty but non-null list.
            context.packageManager.getCompatInstalledPackages(0)
        }.getOrNull() ?: emptyList()

        // Filter packages
        val filteredPackages = packages.filter {
            // Check app filters
            AppFilter.accept(it)
        }

        // Map to app info
        return filteredPackages.mapNotNull { packageInfo ->
            runCatching { toAppInfo(context, packageInfo) }.getOrNull()
        }
    }

    /**
     * This can throw, and collectApps catches that per package, so one bad package is skipped and
     * does not abort the whole list.
     */
    fun toAppInfo(context: Context, info: PackageInfo): UserApp {
        // The application category exists only from API 26, so older devices report a null
        // category.
        val category = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            UserAppCategory.fromCategory(info.applicationInfo?.category)
        } else null

        val isInactive = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val usageStatsManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                context.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager
            } else null

            // The value is null below API 23, or when the system service is not a
            // UsageStatsManager.
            usageStatsManager?.isAppInactive(info.packageName)
        } else null

        // If the label cannot be loaded, name becomes null instead of the whole record failing.
        val name = runCatching {
            info.applicationInfo?.loadLabel(context.packageManager)
        }.getOrNull()

        return UserApp(
            category = category,
            installDate = Date(info.firstInstallTime),
            isInactive = isInactive,
            lastUpdate = Date(info.lastUpdateTime),
            name = name,
            appId = info.packageName,
            version = info.compatVersionCode,
            versionName = info.versionName
        )
    }

}
