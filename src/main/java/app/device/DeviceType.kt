package app.device

/** The kind of device the app runs on: it picks the phone or the TV screens. */
enum class DeviceType {
    PHONE,
    TV,
}
