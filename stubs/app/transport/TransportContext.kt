// Stand-in for Firebase datatransport's TransportContext under the renamed "app.transport" name: the
// backend events go to, its extras and the priority they are sent with.
package app.transport

import transport.SendPriority

data class TransportContext(val backendName: String, val extras: ByteArray?, val priority: SendPriority) {
    fun withPriority(priority: SendPriority): TransportContext = copy(priority = priority)

    override fun equals(other: Any?): Boolean = other is TransportContext && other.backendName == backendName &&
        extras.contentEquals(other.extras) && other.priority == priority

    override fun hashCode(): Int = (backendName.hashCode() * 31 + extras.contentHashCode()) * 31 + priority.hashCode()
}
