/*
 * Suspends until the consent info update finishes. It resumes with null from the first callback,
 * or with the error passed to the second.
 */
package com.zenvovel.ads

import android.app.Activity
import A5.g_2
import A5.h_2
import A5.i_2
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun g_2.requestConsentInfo(
    activity: Activity,
    params: h_2 = defaultParams
) =
    suspendCancellableCoroutine<i_2?> {
        requestConsentInfoUpdate(
            activity,
            params,
            { it.resume(null) },
            { error -> it.resume(error) }
        )
    }

/**
 * This instance is created once and shared by every call that passes no params.
 */
private val defaultParams = h_2()
