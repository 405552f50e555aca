// Stand-in for Crashlytics' analytics connector holder under the renamed "app.analytics" name: the
// Analytics connector once its deferred provider resolves.
package app.analytics

import app.connector.Connector
import java.util.concurrent.atomic.AtomicReference

class ConnectorHolder {
    @JvmField val reference = AtomicReference<Connector?>()
}
