// Stand-ins under the renamed "app.responses" names: a receiver of responses keyed by request id,
// and their delivery.
package app.responses

import android.util.LongSparseArray

fun interface ResponseReceiver {
    fun onResponses(responses: LongSparseArray<*>)
}

object ResponseDelivery {
    @JvmStatic
    fun deliver(receiver: ResponseReceiver, responses: LongSparseArray<*>) = receiver.onResponses(responses)
}
