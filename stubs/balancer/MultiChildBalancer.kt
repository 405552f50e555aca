// Stand-in for gRPC's round-robin style balancer under the renamed "balancer" name: its subchannels
// by address group, its helper (name resolution refreshes are counted), and the balancing state
// made of its subchannels' states (READY if one is ready, else CONNECTING if one connects, else
// TRANSIENT_FAILURE, IDLE when it has none).
package balancer

import channel.AddressGroup
import channel.ConnectivityState
import channel.ConnectivityStateInfo
import channel.Subchannel

class MultiChildBalancer {
    class Helper {
        @JvmField var nameResolutionRefreshes: Int = 0

        fun refreshNameResolution() {
            nameResolutionRefreshes++
        }
    }

    @JvmField val subchannels: MutableMap<AddressGroup, Subchannel> = LinkedHashMap()
    @JvmField val helper = Helper()
    @JvmField var state: ConnectivityState = ConnectivityState.IDLE

    fun updateBalancingState() {
        val states = subchannels.values.map { (subchannelData(it).stateInfo as ConnectivityStateInfo).state }
        state = when {
            states.isEmpty() -> ConnectivityState.IDLE
            ConnectivityState.READY in states -> ConnectivityState.READY
            ConnectivityState.CONNECTING in states -> ConnectivityState.CONNECTING
            else -> ConnectivityState.TRANSIENT_FAILURE
        }
    }

    companion object {
        @JvmStatic
        fun subchannelData(subchannel: Subchannel): Subchannel.Data = subchannel.data
    }
}
