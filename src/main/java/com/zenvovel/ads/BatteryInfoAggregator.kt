/*
 * Answers battery queries by asking a BatteryManager-backed provider first and a plain
 * BatteryProvider second.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.battery.BatteryHealth
import com.zenvovel.ads.battery.BatteryPlugged
import com.zenvovel.ads.battery.BatteryStatus

internal class BatteryInfoAggregator(context: Context) : BatteryInfoSource {

    /**
     * Order sets priority, so earlier providers win whenever they give a value.
     */
    private val providers = listOf(
        BatteryManagerProvider(context),
        BatteryProvider(context)
    )

    /**
     * The sequence is lazy, so querying stops at the first provider with a value. For example, if
     * BatteryManagerProvider reports capacity 80, BatteryProvider.getCapacity is never called.
     */
    private fun sources() = providers.asSequence()

    // Each getter returns the first non-null value among the providers, ignoring failures

    override fun getPlugged(): BatteryPlugged? =
        sources().mapNotNull { runCatching { it.getPlugged() }.getOrNull() }.firstOrNull()

    /**
     * BatteryManagerProvider does not override getHealth or getPlugged, so both entries run
     * BatteryProvider's code for these.
     */
    override fun getHealth(): BatteryHealth? =
        sources().mapNotNull { runCatching { it.getHealth() }.getOrNull() }.firstOrNull()

    override fun getStatus(): BatteryStatus? =
        sources().mapNotNull { runCatching { it.getStatus() }.getOrNull() }.firstOrNull()

    /**
     * If every provider returns null or throws, the result is null.
     */
    override fun getCapacity(): Int? =
        sources().mapNotNull { runCatching { it.getCapacity() }.getOrNull() }.firstOrNull()

    override fun getChargeCounter(): Int? =
        sources().mapNotNull { runCatching { it.getChargeCounter() }.getOrNull() }.firstOrNull()

}
