// The bundled ad SDK's battery readers (missing from the first commit, written from
// BatteryInfoAggregator and BatteryManagerProvider): the source contract and the base reader, which
// reads the last battery broadcast (ACTION_BATTERY_CHANGED); a value it cannot read is null.
package com.zenvovel.ads

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.zenvovel.ads.battery.BatteryHealth
import com.zenvovel.ads.battery.BatteryPlugged
import com.zenvovel.ads.battery.BatteryStatus

internal interface BatteryInfoSource {
    fun getPlugged(): BatteryPlugged?

    fun getHealth(): BatteryHealth?

    fun getStatus(): BatteryStatus?

    fun getCapacity(): Int?

    fun getChargeCounter(): Int?
}

internal open class BatteryProvider(private val context: Context) : BatteryInfoSource {
    private fun batteryIntent(): Intent? =
        runCatching { context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) }.getOrNull()

    private fun extra(name: String): Int? = batteryIntent()?.takeIf { it.hasExtra(name) }?.getIntExtra(name, -1)

    override fun getPlugged(): BatteryPlugged? = extra(BatteryManager.EXTRA_PLUGGED)?.let { BatteryPlugged.fromValue(it) }

    override fun getHealth(): BatteryHealth? = extra(BatteryManager.EXTRA_HEALTH)?.let { BatteryHealth.fromValue(it) }

    override fun getStatus(): BatteryStatus? = extra(BatteryManager.EXTRA_STATUS)?.let { BatteryStatus.fromValue(it) }

    override fun getCapacity(): Int? {
        val level = extra(BatteryManager.EXTRA_LEVEL) ?: return null
        val scale = extra(BatteryManager.EXTRA_SCALE)?.takeIf { it > 0 } ?: return null
        return level * 100 / scale
    }

    override fun getChargeCounter(): Int? = null
}
