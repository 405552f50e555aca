// Stand-ins for gRPC pieces under the renamed "rpc" names: a call status (Status: its code and
// description) and an entity with a log id (InternalWithLogId).
package rpc

class CallStatus(@JvmField val code: String, @JvmField val description: String?)

interface LoggedEntity {
    /** An id of an entity in the channel logs. */
    class LogId(@JvmField val typeName: String, @JvmField val id: Long) {
        override fun toString(): String = "$typeName<$id>"
    }

    fun getLogId(): LogId
}
