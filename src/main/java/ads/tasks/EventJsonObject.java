package ads.tasks;

import org.json.JSONObject;

/**
 * Plain subclass of {@link JSONObject}.
 */
public final class EventJsonObject extends JSONObject {
}
