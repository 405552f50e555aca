package ads.tasks;

import com.ironsource.j3_2;
import com.ironsource.u7_2;

/**
 * Same arguments as SdkCallTask, but the controller is cast to y2_2, so a different overload is
 * called.
 */
public final class SdkRequestTask implements Runnable {
    public final u7_2 sdkController;
    public final String name;
    public final String data;
    public final j3_2 adInfo;

    /**
     * Creates a new task to call the controller.
     *
     * <h2>Parameters</h2>
     * <ul>
     *   <li>{@code sdkController} - The {@link u7_2} instance</li>
     *   <li>{@code name} - The first string argument</li>
     *   <li>{@code data} - The second string argument, used as-is</li>
     *   <li>{@code adInfo} - The {@link j3_2} instance</li>
     * </ul>
     */
    public SdkRequestTask(u7_2 sdkController, String name, String data, j3_2 adInfo) {
        this.sdkController = sdkController;
        this.name = name;
        this.data = data;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        // A controller not of type y2_2 throws ClassCastException when this runs.
        sdkController.a.a(name, data, adInfo, (com.ironsource.y2_2) sdkController);
    }
}
