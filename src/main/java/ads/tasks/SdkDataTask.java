package ads.tasks;

import com.ironsource.da_2;
import com.ironsource.u7_2;

/**
 * Runnable that forwards the controller's fields c and d, together with the callback.
 */
public final class SdkDataTask implements Runnable {
    public final u7_2 sdkController;
    public final da_2 callback;


    /**
     * Creates a new task to call the controller with its own stored arguments.
     *
     * <h2>Parameters</h2>
     * <ul>
     *   <li>{@code sdkController} - The {@link u7_2} instance</li>
     *   <li>{@code callback} - The {@link da_2} instance</li>
     * </ul>
     */
    public SdkDataTask(u7_2 sdkController, da_2 callback) {
        this.sdkController = sdkController;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Fields c and d are read when the task runs.
        sdkController.a.a(sdkController.c, sdkController.d, callback);
    }
}
