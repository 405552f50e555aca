// Stand-ins for Firebase datatransport's runtime under the renamed "runtime" names: DefaultTransport
// (TransportImpl: the transport context its events go to) and SendRuntime (TransportRuntime: one per
// process once initialized, with its uploader).
package runtime

import app.scheduling.Uploader
import app.transport.TransportContext

class DefaultTransport(@JvmField val sendContext: TransportContext)

class SendRuntime(@JvmField val uploader: Uploader) {
    companion object {
        @Volatile
        private var instance: SendRuntime? = null

        @JvmStatic
        fun initialize(uploader: Uploader) {
            synchronized(this) { if (instance == null) instance = SendRuntime(uploader) }
        }

        @JvmStatic
        fun getInstance(): SendRuntime = instance ?: throw IllegalStateException("Not initialized!")
    }
}
