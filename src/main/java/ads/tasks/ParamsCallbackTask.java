package ads.tasks;

import com.ironsource.j3_2;
import com.ironsource.u7_2;

import java.util.Map;

/**
 * Runnable that forwards an instance, its extra parameters and the controller itself to the
 * controller's field a.
 */
public final class ParamsCallbackTask implements Runnable {
    public final u7_2 sdkController;
    public final j3_2 instanceType;
    public final Map extraParams;

    /**
     * Creates a new task to pass an ad-unit instance and extra parameters to the controller.
     *
     * <h2>Parameters</h2>
     * <ul>
     *   <li>{@code sdkController} - The {@link u7_2} instance</li>
     *   <li>{@code adInfo} - The {@link j3_2} instance</li>
     *   <li>{@code extraParams} - The extra parameters, used as-is</li>
     * </ul>
     */
    public ParamsCallbackTask(u7_2 sdkController, j3_2 adInfo, Map extraParams) {
        this.sdkController = sdkController;
        this.instanceType = adInfo;
        this.extraParams = extraParams;
    }

    @Override
    public void run() {
        // The controller is cast to y2_2 here, so a controller not of that type throws
        // ClassCastException when run.
        sdkController.a.a(instanceType, extraParams, (com.ironsource.y2_2) sdkController);
    }
}
