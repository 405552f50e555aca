// Where the DLNA code sends its SSDP search and where renderers reach the app, missing from the
// first commit as settings (the code writes the values): the system properties
// "rallerel.ssdp.address" (host:port, default the SSDP group 239.255.255.250:1900),
// "rallerel.local.address" (the app's address given to renderers; by default the first IPv4
// address of the network interfaces) and "rallerel.dlna.eventPort" (the event listener, 5789) point
// them at another machine, such as the renderer replacement on this one.
package app.cast

import java.net.InetSocketAddress

object DlnaSettings {
    /** The address an M-SEARCH is sent to. */
    @JvmStatic
    val ssdpAddress: InetSocketAddress
        get() {
            val value = System.getProperty("rallerel.ssdp.address") ?: "239.255.255.250:1900"
            return InetSocketAddress(value.substringBeforeLast(':'), value.substringAfterLast(':').toInt())
        }

    /** The port the renderers' events are sent to. */
    @JvmStatic
    val eventPort: Int get() = Integer.getInteger("rallerel.dlna.eventPort", 5789)

    /** The app's address for renderers, or null to take it from the network interfaces. */
    @JvmStatic
    val localAddress: String? get() = System.getProperty("rallerel.local.address")
}
