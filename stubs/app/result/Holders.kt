// Stand-ins for the receiver of a posted value under the renamed "app.result" names: a holder of a
// receiver, and the receiver told of an index and a value.
package app.result

import java.io.Serializable

interface ValueReceiver {
    fun receive(index: Int, value: Serializable)
}

class Holder(@JvmField val receiver: Any?)
