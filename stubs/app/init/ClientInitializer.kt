// Stand-in for a merged initializer class under the renamed "app.init" name (the lazy value of a
// client, chosen by kind). Kind 2 makes the in-app update client (app.nav.UpdateHolder) of the
// activity an update manager (app.dispatch4.AppUpdateManager) was made for.
package app.init

import android.content.Context
import app.dispatch4.AppUpdateManager
import app.nav.UpdateHolder

class ClientInitializer(@JvmField val owner: Any?, @JvmField val kind: Int) : () -> UpdateHolder {
    override fun invoke(): UpdateHolder = when (kind) {
        2 -> UpdateHolder((owner as AppUpdateManager).primary as Context)
        else -> throw IllegalArgumentException("initializer kind $kind")
    }
}
