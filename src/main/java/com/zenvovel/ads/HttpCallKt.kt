/*
 * Coroutine helpers that issue GET requests through ApiClient.
 */
package com.zenvovel.ads

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@Suppress("DeferredResultUnused")
internal suspend fun ApiClient.getAllAsync(urls: List<String>) =
    urls.map { getAsync(it) }

/**
 * coroutineScope waits for its launched child, so each call returns only after executeGet
 * finishes, and getAllAsync runs the URLs one after another.
 */
internal suspend fun ApiClient.getAsync(url: String) =
    coroutineScope { launch { executeGet(url) } }
