package ads.tasks;

import android.text.TextUtils;

import com.ironsource.a4;
import com.ironsource.mediationsdk.utils.IronSourceUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for event reporting.
 */
public abstract class EventReportBase {
    /**
     * An eventType of 2 stores the events under "InterstitialEvents"; any other value uses
     * "events".
     */
    public int eventType;
    public JSONObject baseJson;
    public String endpoint;

    public abstract String getEventName();

    public abstract String getEndpoint();

    /**
     * Builds the request for the given events.
     *
     * @param itemsToReport The events to report
     * @param baseEventJson The JSON object used as the base for the request
     * @return The request
     */
    public abstract String buildRequest(ArrayList<a4> itemsToReport, JSONObject baseEventJson);

    /**
     * Builds one event's JSON from the event's JSON text, or from an empty object when that text
     * is empty, then adds eventId and timestamp; returns null when parsing fails.
     */
    public static JSONObject buildEventJson(a4 event) {
        JSONObject jsonObject;
        try {
            if (!TextUtils.isEmpty(event.a())) {
                // Text that is not valid JSON throws JSONException and leads to the null result.
                jsonObject = new JSONObject(event.a());
            } else {
                jsonObject = new JSONObject();
            }
            jsonObject.put("eventId", event.c());
            jsonObject.put("timestamp", event.d());
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = null;
        }
        return jsonObject;
    }

    /**
     * Creates the payload for the given events, or an empty string on failure.
     */
    public final String buildPayload(final JSONArray eventsArray) {
        try {
            JSONObject mainObject;
            if (baseJson != null) {
                // Parsing the base JSON again from its text gives a separate object, so baseJson
                // itself gets no timestamp or events.
                mainObject = new JSONObject(baseJson.toString());
                mainObject.put("timestamp", IronSourceUtils.getTimestamp());
                final String eventTypeName = eventType != 2 ? "events" : "InterstitialEvents";
                mainObject.put(eventTypeName, eventsArray);
                return mainObject.toString();
            }
        } catch (final Exception e) {
            // failures fall through to the empty payload
        }
        return "";
    }
}
