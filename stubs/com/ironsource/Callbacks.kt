// Stand-ins for IronSource's listener wrappers and small holders under obfuscated names (package
// com.ironsource), which cannot be had: the interstitial callback wrapper ([x5_2]), a counter
// ([a_2]), a timer's target ([d_2]), loaded ads and their expiry ([k4_2], [i_2]), the advertising
// id holders ([o3_2], [uc], [m3_2]), an event ([a4]), the placement and view managers ([o1_2],
// [p1_2]), a native ad unit ([o9_2]), the network state listener ([s9_2]) and the task that runs
// a body and logs what it throws ([jb_2]).
package com.ironsource

import android.app.Activity
import android.content.Context
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.mediationsdk.model.Placement

/**
 * The interstitial callback wrapper: [a] is the ad info used when a callback has none, [b] the
 * interstitial listener, [c] and [d] the level-play listeners; [x5_2.b] logs a callback.
 */
class x5_2(
    @JvmField var a: AdInfo?,
    @JvmField var b: Any?,
    @JvmField var c: Any?,
    @JvmField var d: Any?
) {
    companion object {
        @JvmStatic
        fun b(wrapper: x5_2, message: String) {
            IronLog.CALLBACK.info(message)
        }
    }
}

/** A counter; [f] is its value. */
class a_2 {
    @JvmField var f: Int = 0
}

/** The target of a timer's tick. */
interface d_2 {
    fun b()
}

/** Loaded ads; [b] drops them once expired. */
interface i_2 {
    fun b()
}

/** Holder of the loaded ads ([c]). */
class k4_2(@JvmField var c: i_2?)

/** Holder of the advertising id ([f]). */
class o3_2 {
    @JvmField var f: String? = null
}

/** Receiver of the advertising id. */
interface uc {
    fun a(advertisingId: String?)
}

/** Reads the advertising id. */
object m3_2 {
    /** The id from Google Play services' advertising id client when it is on the class path, else null. */
    @JvmStatic
    fun a(context: Context): String? = try {
        val client = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient")
        val info = client.getMethod("getAdvertisingIdInfo", Context::class.java).invoke(null, context)
        info?.javaClass?.getMethod("getId")?.invoke(info) as String?
    } catch (e: ReflectiveOperationException) {
        null
    } catch (e: LinkageError) {
        null
    }
}

/** An event to report: [c] its id, [d] its time, [a] its extra data as JSON text. */
class a4(private val eventId: Int, private val timestamp: Long, private val data: String?) {
    fun a(): String? = data

    fun c(): Int = eventId

    fun d(): Long = timestamp
}

/** Registers an activity's placement. */
interface o1_2 {
    fun P(activity: Activity, placement: Placement)
}

/** The view manager of a banner. */
interface p1_2 {
    fun F()

    fun I()
}

/** A native ad unit; [G] binds an ad's data to its view. */
interface o9_2 {
    fun G(data: AdapterNativeAdData, binder: AdapterNativeAdViewBinder)
}

/** Listener of the network state: [a] tells whether the device is connected. */
interface s9_2 {
    fun a(connected: Boolean)
}

/** A task whose body is [a]; what the body throws is logged, not thrown. */
abstract class jb_2 : Runnable {
    abstract fun a()

    override fun run() {
        try {
            a()
        } catch (t: Throwable) {
            IronLog.INTERNAL.error("task failed: $t")
        }
    }
}
