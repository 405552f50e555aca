/*
 * Base for devices: id, optional name and address, and a mutable connection state.
 */
package app.cast

abstract class UpnpDevice(
    open val id: String,
    open val name: String?,
    open val address: String?
) {
    var connectionState = ConnectionState.DISCONNECTED
}
