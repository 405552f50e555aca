// Stand-in for Firebase datatransport's Uploader under the renamed "app.scheduling" name: it sends
// the stored events of a transport context to its backend. No backend (Google server) is
// registered here, so nothing is sent and the store keeps its events.
package app.scheduling

import app.transport.TransportContext

class Uploader(@JvmField val store: Any?) {
    @Suppress("UNUSED_PARAMETER")
    fun logAndUpdateState(context: TransportContext, attempt: Int) = Unit
}
