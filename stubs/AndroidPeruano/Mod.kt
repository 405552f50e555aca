// Stand-in for "AndroidPeruano", an outside mod that was injected into the app: its toast and mod
// loader are called at MainActivity's start. The mod cannot be had; these do nothing the app
// relies on.
package AndroidPeruano

import android.app.Activity

object toastpe {
    @JvmStatic
    fun mShowCustomToast(activity: Activity) {}
}

object ModLoader {
    @JvmStatic
    fun Mod(activity: Activity) {}
}
