package ads.tasks;

import com.ironsource.u7_2;

import org.json.JSONObject;

/**
 * Runnable that forwards the stored JSON object to the controller's field a; nothing is checked,
 * so a null controller or field fails when run.
 */
public final class JsonEventTask implements Runnable {
    public final u7_2 sdkController;
    public final JSONObject eventJson;

    /**
     * Creates a new task that passes a JSON object to the controller.
     *
     * <h2>Parameters</h2>
     * <ul>
     *   <li>{@code sdkController} - The {@link u7_2} instance</li>
     *   <li>{@code eventJson} - The JSON data</li>
     * </ul>
     */
    public JsonEventTask(u7_2 sdkController, JSONObject eventJson) {
        this.sdkController = sdkController;
        this.eventJson = eventJson;
    }

    @Override
    public void run() {
        // The JSON object is passed as given, without copying.
        sdkController.a.a(eventJson);
    }
}
