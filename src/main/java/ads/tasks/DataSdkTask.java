package ads.tasks;

import com.ironsource.da_2;
import com.ironsource.u7_2;

import java.util.Map;

/**
 * Runnable that forwards the map and the controller's field b to the controller's field a.
 */
public final class DataSdkTask implements Runnable {
    public final u7_2 sdkController;
    public final Map params;

    /**
     * Creates a new task to pass parameters to the controller.
     *
     * <h2>Parameters</h2>
     * <ul>
     *   <li>{@code sdkController} - The {@link u7_2} instance</li>
     *   <li>{@code params} - The parameters</li>
     * </ul>
     */
    public DataSdkTask(u7_2 sdkController, Map params) {
        this.sdkController = sdkController;
        this.params = params;
    }

    @Override
    public void run() {
        // Field b is read at run time, so its current value is the one passed.
        sdkController.a.a(params, sdkController.b);
    }
}
