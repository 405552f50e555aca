// The cast code's states, missing from the first commit (written from CastManager, DlnaRenderer,
// MediaHelper and the device screen): a device's connection, the discovery and connection of the
// cast manager, the receiver's readiness, and a DLNA renderer's AVTransport state. Also the other
// names the code gives a device (CastDevice, CastManager.UpnpDevice).
package app.cast

/** One device's connection; a device whose renderer stops answering becomes FAILED. */
enum class ConnectionState { DISCONNECTED, CONNECTING, CONNECTED, FAILED }

/** What the cast manager is doing: nothing, looking for devices, connecting, or connected. */
enum class DiscoveryState { IDLE, SEARCHING, CONNECTING, CONNECTED }

/** Whether the receiver has media loaded and takes playback commands. */
enum class CastStatus { IDLE, READY }

/**
 * The UPnP AVTransport states (CurrentTransportState, the TransportState of a LastChange event),
 * and UNKNOWN for a renderer that did not say. PLAYING comes first: the event listener starts the
 * device job for the first state only.
 */
enum class TransportState {
    PLAYING,
    STOPPED,
    TRANSITIONING,
    PAUSED_PLAYBACK,
    PAUSED_RECORDING,
    RECORDING,
    NO_MEDIA_PRESENT,
    UNKNOWN,
}

typealias CastDevice = UpnpDevice
