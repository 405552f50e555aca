/*
 * Extends BatteryProvider to read status, capacity and charge counter from the system
 * BatteryManager. Every other getter is inherited.
 */
package com.zenvovel.ads

import android.content.Context
import android.os.BatteryManager
import com.zenvovel.ads.battery.BatteryStatus

internal class BatteryManagerProvider(context: Context): BatteryProvider(context) {

    /**
     * The lookup runs once. A failed or mistyped lookup is cached as null, so each override then
     * returns null and the aggregator moves on to its next provider.
     */
    private val managerLazy = lazy {
        runCatching {
            context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
        }.getOrNull()
    }

    private val manager by managerLazy

    override fun getStatus() = manager?.let {
        val status = it.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS)
        BatteryStatus.fromValue(status)
    }

    override fun getCapacity() =
        manager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

    override fun getChargeCounter() =
        manager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)

}
