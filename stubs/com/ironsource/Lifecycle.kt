// Stand-ins for IronSource's lifecycle pieces under obfuscated names (package com.ironsource),
// which cannot be had: the app state ([m8_2]) and the listener of app state changes ([l8_2]).
package com.ironsource

/** The app's state as the lifecycle tracker last saw it. */
enum class m8_2 { NONE, STARTED, RESUMED, PAUSED, STOPPED }

/** Listener of the app's state: [c] started, [a] resumed, [d] paused, [b] stopped. */
interface l8_2 {
    fun a()

    fun b()

    fun c()

    fun d()
}
