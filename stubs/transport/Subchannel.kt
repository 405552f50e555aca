// Stand-ins for gRPC's InternalSubchannel pieces under the renamed "transport" names: the
// subchannel's connection (ChannelConnection: its channel log, the registry of live sockets, its
// serial executor, its state and the transports in use), a client transport (ConnectionTransport,
// a LoggedEntity and a TrackedTransport), the transport listener a subchannel gives each transport
// (TransportListener), the tasks run on the serial executor (ListenerTask kind 0 ready, kind 1
// terminated; DeferredTask kind 19 shut down; TransportInUseTask) and a stream's message producer
// (MessageSource). No gRPC server is reached here; these only keep the state the calls report.
package transport

import codec.SharedStateHolder
import java.io.InputStream
import java.util.concurrent.Executor
import rpc.CallStatus
import rpc.LoggedEntity

interface TransportListener {
    fun transportReady()

    fun transportShutdown(status: CallStatus)

    fun transportTerminated()

    fun transportInUse(inUse: Boolean)
}

interface MessageSource {
    fun next(): InputStream?
}

interface TrackedTransport

interface ConnectionTransport : LoggedEntity, TrackedTransport

class ChannelConnection(@JvmField val serialExecutor: Executor) {
    /** The channel's trace log: each line kept with its level. */
    class ChannelLog {
        @JvmField val lines = ArrayList<String>()

        fun logMessage(level: Int, message: String) {
            synchronized(lines) { lines.add("[$level] $message") }
        }

        fun logFormatted(level: Int, format: String, vararg args: Any?) =
            logMessage(level, java.text.MessageFormat.format(format, *args))
    }

    /** The live sockets by their log ids. */
    class Registry {
        @JvmField val sockets: MutableMap<Long, LoggedEntity> = java.util.concurrent.ConcurrentHashMap()
    }

    @JvmField val channelLog = ChannelLog()
    @JvmField val registry = Registry()
    @JvmField val inUseTransports: MutableSet<TrackedTransport> = LinkedHashSet()
    @JvmField var state: String = "IDLE"
    @JvmField var shutdownStatus: CallStatus? = null

    companion object {
        @JvmStatic
        fun describeStatus(status: CallStatus): String =
            status.code + if (status.description != null) "(" + status.description + ")" else ""
    }
}

class TransportInUseTask(
    @JvmField val connection: ChannelConnection,
    @JvmField val transport: TrackedTransport,
    @JvmField val inUse: Boolean,
) : Runnable {
    override fun run() {
        if (inUse) connection.inUseTransports.add(transport) else connection.inUseTransports.remove(transport)
    }
}

class ListenerTask(@JvmField val holder: SharedStateHolder, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val connection = holder.state as ChannelConnection
        when (kind) {
            0 -> connection.state = "READY"
            1 -> connection.state = "TERMINATED"
            else -> throw IllegalArgumentException("listener task kind $kind")
        }
    }
}

class DeferredTask(@JvmField val kind: Int, @JvmField val holder: SharedStateHolder, @JvmField val value: Any?) : Runnable {
    override fun run() {
        when (kind) {
            19 -> {
                val connection = holder.state as ChannelConnection
                connection.shutdownStatus = value as CallStatus
                connection.state = "SHUTDOWN"
            }
            else -> throw IllegalArgumentException("deferred task kind $kind")
        }
    }
}
