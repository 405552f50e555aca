// Stand-in for a Crashlytics holder of a deferred component under the renamed "app.crash" name.
package app.crash

import java.util.concurrent.atomic.AtomicReference

class ComponentHolder {
    @JvmField val reference = AtomicReference<Any?>()
}
