package ads.tasks;

import com.ironsource.u7_2;

import org.json.JSONObject;

/**
 * Runnable that forwards the JSON object and the controller, cast to z2_2, to the controller's
 * field a.
 */
public final class JsonSdkTask implements Runnable {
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
    public JsonSdkTask(u7_2 sdkController, JSONObject eventJson) {
        this.sdkController = sdkController;
        this.eventJson = eventJson;
    }

    @Override
    public void run() {
        // A controller not of type z2_2 throws ClassCastException.
        sdkController.a.a(eventJson, (com.ironsource.z2_2) sdkController);
    }
}
