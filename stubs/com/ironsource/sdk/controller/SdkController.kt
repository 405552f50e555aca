// Stand-in for the interface of IronSource's controllers (com.ironsource.sdk.controller), which
// cannot be had: the calls a controller manager ([com.ironsource.u7_2]) hands on to the active
// controller. No controller is built here; a test or the app gives its own.
package com.ironsource.sdk.controller

import com.ironsource.da_2
import com.ironsource.j3_2
import com.ironsource.u7_2
import com.ironsource.y2_2
import com.ironsource.z2_2
import org.json.JSONObject

interface SdkController {
    /** Shows the offerwall. */
    fun a(params: Map<*, *>?, listener: da_2?)

    /** Asks for the offerwall credits of an application key and user. */
    fun a(applicationKey: String?, userId: String?, listener: da_2?)

    /** Initialises the offerwall of an application key and user. */
    fun a(applicationKey: String?, userId: String?, params: Map<*, *>?, listener: da_2?)

    /** Passes a message to the controller. */
    fun a(message: JSONObject?)

    /** Passes a named call of the manager to the controller. */
    fun a(name: String?, manager: u7_2)

    /** Passes a rewarded video message. */
    fun a(message: JSONObject?, listener: z2_2)

    /** Loads an instance with extra parameters. */
    fun a(instance: j3_2?, params: Map<*, *>?, listener: y2_2)

    /** Initialises a rewarded video instance. */
    fun a(applicationKey: String?, userId: String?, instance: j3_2?, listener: z2_2)

    /** Initialises an interstitial or banner instance. */
    fun a(applicationKey: String?, userId: String?, instance: j3_2?, listener: y2_2)
}
