/*
 * Hands one client socket and its server settings to CastSettings.handleClient, printing any
 * IOException instead of rethrowing.
 */
package app.ads

import java.io.IOException
import java.net.Socket

class ClientSocketHandler(private val server: CastSettings, private val clientSocket: Socket) {

    fun handle() {
        try {
            CastSettings.handleClient(server, clientSocket)
        } catch (e: IOException) {
            // Callers of handle never see the failure.
            e.printStackTrace()
        }
    }
}
