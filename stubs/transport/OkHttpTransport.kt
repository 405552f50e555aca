// Stand-ins for gRPC's OkHttp transport pieces under the renamed "transport" names: the client
// transport (its logger's name) and the HTTP/2 setting ids with their numbers.
package transport

interface ClientTransport

enum class SettingId(@JvmField val id: Int) {
    HEADER_TABLE_SIZE(1),
    ENABLE_PUSH(2),
    MAX_CONCURRENT_STREAMS(4),
    MAX_FRAME_SIZE(5),
    MAX_HEADER_LIST_SIZE(6),
    INITIAL_WINDOW_SIZE(7),
}
