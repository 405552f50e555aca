// Stand-ins for Firebase Sessions' event and its JSON encoder under the renamed "app.sessions" names.
package app.sessions

import org.json.JSONObject

class SessionEvent(
    @JvmField val eventType: String,
    @JvmField val sessionId: String,
    @JvmField val firstSessionId: String,
    @JvmField val sessionIndex: Int,
    @JvmField val eventTimestampUs: Long,
)

fun interface SessionEventEncoder {
    fun encode(event: SessionEvent): String
}

object SessionEvents {
    /**
     * Writes only the event type and these four session fields, unlike Firebase Sessions' event,
     * which also carries application info.
     */
    @JvmField
    val SESSION_EVENT_ENCODER = SessionEventEncoder { event ->
        JSONObject()
            .put("event_type", event.eventType)
            .put("session_data", JSONObject()
                .put("session_id", event.sessionId)
                .put("first_session_id", event.firstSessionId)
                .put("session_index", event.sessionIndex)
                .put("event_timestamp_us", event.eventTimestampUs))
            .toString()
    }
}
