package app.device

/** What DeviceTypes.provider holds: a source of the device's type that may replace detection. */
interface DeviceProvider
