// Stand-ins for IronSource's web controller pieces under obfuscated names (package com.ironsource),
// which cannot be had: the product kinds ([h6_2.e_2]), a demand source instance ([j3_2]), the
// listeners the controller answers ([da_2] offerwall, [y2_2], [z2_2], [x2_2], [w2_2], [e1_2]) and
// the controller manager ([u7_2]) that hands calls on to the active controller
// ([com.ironsource.sdk.controller.SdkController]).
package com.ironsource

import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.sdk.controller.SdkController

class h6_2 private constructor() {
    /** The kinds of product a controller serves. */
    enum class e_2 { RewardedVideo, Interstitial, Banner, OfferWall, OfferWallCredits }
}

/** A demand source instance; [h] is its name. */
class j3_2(private val name: String) {
    fun h(): String = name
}

/** Listener of the offerwall. */
interface da_2 {
    fun onOfferwallInitFail(description: String)

    fun onOWShowFail(description: String)

    fun onGetOWCreditsFailed(description: String)
}

/** Listener of an interstitial or banner instance: [a] a product's event, [b] and [c] an
 *  instance's answer with the controller's description. */
interface y2_2 {
    fun a(type: h6_2.e_2, instanceId: String, description: String)

    fun b(instanceId: String, description: String)

    fun c(instanceId: String, description: String)
}

/** Listener of a rewarded video instance: [a] a product's event, [d] an instance's answer. */
interface z2_2 {
    fun a(type: h6_2.e_2, instanceId: String, description: String)

    fun d(instanceId: String, description: String)
}

/** Listener of a demand source's report. */
interface x2_2 {
    fun a(demandSourceName: String, description: String)
}

/** Renderer of a product's instance. */
interface w2_2 {
    fun a(type: h6_2.e_2, instanceId: String, description: String)
}

/** Listener of a demand-only banner's failures. */
interface e1_2 {
    fun a(instanceId: String, message: String)
}

/**
 * The controller manager: [a] is the active controller, [b] the offerwall listener, [c] and [d]
 * the application key and user id. It answers the controller as the listener of its instances,
 * writing each answer to the callback log.
 */
class u7_2(
    @JvmField var a: SdkController,
    @JvmField var b: da_2?,
    @JvmField var c: String?,
    @JvmField var d: String?
) : y2_2, z2_2 {
    override fun a(type: h6_2.e_2, instanceId: String, description: String) {
        IronLog.CALLBACK.info("$type $instanceId: $description")
    }

    override fun b(instanceId: String, description: String) {
        IronLog.CALLBACK.info("$instanceId: $description")
    }

    override fun c(instanceId: String, description: String) {
        IronLog.CALLBACK.info("$instanceId: $description")
    }

    override fun d(instanceId: String, description: String) {
        IronLog.CALLBACK.info("$instanceId: $description")
    }
}
