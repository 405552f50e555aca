// Stand-ins for gRPC's load balancing API under the renamed "channel" names: an address group (its
// addresses and attributes), attributes, connectivity states, a subchannel (its address group, a
// request to connect, and the data a balancer keeps on it) and the listener of its state. No gRPC
// server is reached here.
package channel

import java.net.SocketAddress

class Attributes private constructor(private val data: Map<String, Any?>) {
    override fun equals(other: Any?): Boolean = other is Attributes && other.data == data

    override fun hashCode(): Int = data.hashCode()

    companion object {
        @JvmField
        val EMPTY = Attributes(emptyMap())
    }
}

data class AddressGroup(val addresses: List<SocketAddress>, val attributes: Attributes)

enum class ConnectivityState { CONNECTING, READY, TRANSIENT_FAILURE, IDLE, SHUTDOWN }

data class ConnectivityStateInfo(val state: ConnectivityState)

abstract class Subchannel {
    /** What the balancer keeps on this subchannel (its last recorded state). */
    class Data(@JvmField var stateInfo: Any?)

    @JvmField val data = Data(ConnectivityStateInfo(ConnectivityState.IDLE))

    abstract fun addressGroup(): AddressGroup

    abstract fun requestConnection()
}

fun interface SubchannelStateListener {
    fun onSubchannelState(stateInfo: ConnectivityStateInfo)
}
