/*
 * Sends the builder's text as one UTF-8 packet to the socket's group address, printing the stack
 * trace of any exception instead of throwing it.
 */
package app.cast

import java.net.DatagramPacket
import java.net.InetSocketAddress
import java.net.MulticastSocket

suspend fun sendDatagram(self: DlnaRenderer, data: StringBuilder) {
    try {
        val packet = DatagramPacket(
            data.toString().toByteArray(Charsets.UTF_8),
            data.toString().length,
            self.socket.groupAddress as InetSocketAddress
        )
        (self.socket.multicastSocket as MulticastSocket?)!!.send(packet)
    } catch (e: Exception) {
        e.printStackTrace()

    }
}
