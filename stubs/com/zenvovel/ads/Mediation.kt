// Joins of the bundled ad SDK's mediation start (missing from the first commit): MediationTask
// calls the adapter registry by a second name, the registry reads AppConfig through `from`, and
// adapters start side by side on a dispatcher (amapRace), each awaited by the caller.
package com.zenvovel.ads

import android.content.Context
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

internal typealias MediationManager = MediationAdapterRegistry

fun AppConfig.Companion.from(context: Context): AppConfig = getInstance(context)

/** Starts [block] for every element at once on [context]; the answers come as they finish. */
internal fun <T, R> List<T>.amapRace(context: CoroutineContext, block: suspend (T) -> R): List<Deferred<R>> {
    val scope = CoroutineScope(SupervisorJob() + context)
    return map { item -> scope.async { block(item) } }
}
