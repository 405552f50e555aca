// The app's merged lambda class under the renamed "app.callbacks" name (chosen by
// kind; the same class as app.tv.indicator.DispatchLambda, which is still pending). Kind 3 is the
// app's in-app update decision, as that file's variant 3 writes it: with an update available,
// one out for 3 days or more starts an immediate flow (1) when allowed, else a flexible flow (0)
// starts when allowed, else an immediate one when the install status is 11 (downloaded).
package app.callbacks

import app.dispatch4.AppUpdateManager
import app.nav.UpdateInfo

class CallbackAction(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            3 -> {
                val info = value as UpdateInfo
                if (info.a == UpdateInfo.UPDATE_AVAILABLE) {
                    val manager = target as AppUpdateManager
                    if ((info.c ?: -1) >= 3 && info.f != null) {
                        AppUpdateManager.startUpdateFlow(manager, info, 1)
                    } else if (info.g != null) {
                        AppUpdateManager.startUpdateFlow(manager, info, 0)
                    } else if (info.b == 11) {
                        AppUpdateManager.startUpdateFlow(manager, info, 1)
                    }
                }
            }
            else -> throw IllegalArgumentException("callback kind $kind")
        }
        return Unit
    }
}
