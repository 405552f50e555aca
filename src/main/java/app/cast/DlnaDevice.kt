/*
 * Describes a UPnP renderer found by discovery, holding the control and event URLs used to reach
 * it. The id, name and address seen through UpnpDevice are served from deviceId, deviceName and
 * deviceDescription, and each instance starts CONNECTED.
 */
package app.cast

class DlnaDevice(
        val controlUrl: String,
        val eventUrl: String,
        val deviceId: String,
        val deviceName: String?,
        val deviceDescription: String?
    ) : UpnpDevice(deviceId, deviceName, deviceDescription) {
        override val id: String
            get() = deviceId

        override val name: String?
            get() = deviceName

        /**
         * address returns the description string passed in, not a separate address value.
         */
        override val address: String?
            get() = deviceDescription

        init {
            connectionState =
                ConnectionState.CONNECTED
        }

        var subscriptionId: String? = null

        /**
         * Compares all five constructor values plus the mutable subscriptionId, so setting a
         * subscription makes a device unequal to an otherwise identical copy; hashCode mixes the
         * same six fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DlnaDevice) return false

            if (controlUrl != other.controlUrl) return false
            if (eventUrl != other.eventUrl) return false
            if (subscriptionId != other.subscriptionId) return false
            if (deviceId != other.deviceId) return false
            if (deviceName != other.deviceName) return false
            if (deviceDescription != other.deviceDescription) return false

            return true
        }

        override fun hashCode(): Int {
            var result = controlUrl.hashCode()
            result = 31 * result + eventUrl.hashCode()
            result = 31 * result + (subscriptionId?.hashCode() ?: 0)
            result = 31 * result + deviceId.hashCode()
            result = 31 * result + (deviceName?.hashCode() ?: 0)
            result = 31 * result + (deviceDescription?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "DLNADevice(controlUrl=$controlUrl, eventUrl=$eventUrl, subscriptionId=$subscriptionId, " +
                    "id=$deviceId, name=$deviceName, description=$deviceDescription)"
        }
    }
