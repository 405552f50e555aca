package ads.tasks;

import com.ironsource.da_2;
import com.ironsource.u7_2;

/**
 * Runnable that forwards two strings and a callback to the controller's field a.
 */
public final class DemandSdkTask implements Runnable {
    public final u7_2 sdkController;
    public final String name;
    public final String id;
    public final da_2 callback;

    /**
     * Creates a new task to call the controller.
     *
     * <h2>Parameters</h2>
     * <ul>
     *   <li>{@code sdkController} - The {@link u7_2} instance</li>
     *   <li>{@code name} - The first string argument</li>
     *   <li>{@code id} - The second string argument</li>
     *   <li>{@code callback} - The {@link da_2} instance</li>
     * </ul>
     */
    public DemandSdkTask(u7_2 sdkController, String name, String id, da_2 callback) {
        this.sdkController = sdkController;
        this.name = name;
        this.id = id;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The values are passed as stored, with no null check.
        sdkController.a.a(name, id, callback);
    }
}
