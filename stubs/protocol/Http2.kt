// Stand-ins for OkHttp's HTTP/2 frame pieces under the renamed "protocol" names: an error code, and
// the settings of a SETTINGS frame (which ids are set, and their values by id).
package protocol

enum class ErrorCode(@JvmField val httpCode: Int) {
    NO_ERROR(0),
    PROTOCOL_ERROR(1),
    INTERNAL_ERROR(2),
    FLOW_CONTROL_ERROR(3),
    REFUSED_STREAM(7),
    CANCEL(8),
}

class Settings {
    @JvmField val values = IntArray(10)
    private var set = 0

    fun isSet(id: Int): Boolean = (set and (1 shl id)) != 0

    fun set(id: Int, value: Int): Settings {
        if (id in values.indices) {
            set = set or (1 shl id)
            values[id] = value
        }
        return this
    }
}
