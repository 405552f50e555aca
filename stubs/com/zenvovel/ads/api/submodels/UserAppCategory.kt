// An installed app's category as the bundled ad SDK reports it (missing from the first commit,
// written from AppCollector and UserApp), from ApplicationInfo.CATEGORY_*.
package com.zenvovel.ads.api.submodels

import android.content.pm.ApplicationInfo

enum class UserAppCategory(val value: Int) {
    GAME(ApplicationInfo.CATEGORY_GAME),
    AUDIO(ApplicationInfo.CATEGORY_AUDIO),
    VIDEO(ApplicationInfo.CATEGORY_VIDEO),
    IMAGE(ApplicationInfo.CATEGORY_IMAGE),
    SOCIAL(ApplicationInfo.CATEGORY_SOCIAL),
    NEWS(ApplicationInfo.CATEGORY_NEWS),
    MAPS(ApplicationInfo.CATEGORY_MAPS),
    PRODUCTIVITY(ApplicationInfo.CATEGORY_PRODUCTIVITY),
    ACCESSIBILITY(ApplicationInfo.CATEGORY_ACCESSIBILITY);

    companion object {
        fun fromCategory(category: Int?): UserAppCategory? = entries.firstOrNull { it.value == category }
    }
}
