package ads.tasks;

import com.ironsource.da_2;
import com.ironsource.u7_2;

import java.util.Map;

/**
 * Runnable that forwards the controller's own fields c and d, together with the given map and
 * callback.
 */
public final class MapDataSdkTask implements Runnable {
    public final u7_2 sdkController;
    public final Map params;
    public final da_2 callback;

    /**
     * Creates a new task to call the controller with its own stored arguments.
     *
     * <h2>Parameters</h2>
     * <ul>
     *   <li>{@code sdkController} - The {@link u7_2} instance</li>
     *   <li>{@code params} - The parameters</li>
     *   <li>{@code callback} - The {@link da_2} instance</li>
     * </ul>
     */
    public MapDataSdkTask(u7_2 sdkController, Map params, da_2 callback) {
        this.sdkController = sdkController;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Fields c and d are read at run time, not when the task is built.
        sdkController.a.a(sdkController.c, sdkController.d, params, callback);
    }
}
