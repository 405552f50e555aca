package ads.tasks;

import com.ironsource.j3_2;
import com.ironsource.u7_2;

/**
 * Runnable that forwards two strings and an instance to the controller's field a, passing the
 * controller itself as z2_2.
 */
public final class SdkCallTask implements Runnable {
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
    public SdkCallTask(u7_2 sdkController, String name, String data, j3_2 adInfo) {
        this.sdkController = sdkController;
        this.name = name;
        this.data = data;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        // The cast to z2_2 picks this overload; a controller not of that type throws
        // ClassCastException.
        sdkController.a.a(name, data, adInfo, (com.ironsource.z2_2) sdkController);
    }
}
