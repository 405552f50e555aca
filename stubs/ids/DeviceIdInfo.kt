// Stand-in for an advertising id answer under the renamed "ids" name: the id and whether ad
// tracking is limited.
package ids

class DeviceIdInfo(@JvmField val advertisingId: String?, @JvmField val limitAdTracking: Boolean)
