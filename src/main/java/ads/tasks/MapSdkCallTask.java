package ads.tasks;

import com.ironsource.da_2;
import com.ironsource.u7_2;

import java.util.Map;

/**
 * Runnable that forwards two strings, a parameter map and a callback to the controller's field a.
 */
public final class MapSdkCallTask implements Runnable {
    public final u7_2 sdkController;
    public final String name;
    public final String instanceId;
    public final Map params;
    public final da_2 callback;

    /**
     * Creates a new task to call the controller.
     *
     * <h2>Parameters</h2>
     * <ul>
     *   <li>{@code sdkController} - The {@link u7_2} instance</li>
     *   <li>{@code name} - The first string argument</li>
     *   <li>{@code instanceId} - The second string argument</li>
     *   <li>{@code params} - The parameters</li>
     *   <li>{@code callback} - The {@link da_2} instance</li>
     * </ul>
     */
    public MapSdkCallTask(u7_2 sdkController, String name, String instanceId, Map params, da_2 callback) {
        this.sdkController = sdkController;
        this.name = name;
        this.instanceId = instanceId;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The map is passed through without copying, so changes made before the task runs are
        // visible to the call.
        sdkController.a.a(name, instanceId, params, callback);
    }
}
