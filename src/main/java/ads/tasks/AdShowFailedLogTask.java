package ads.tasks;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.x5_2;

/**
 * Logs onAdShowFailed with the error message, only while the controller's field d is set.
 */
public final class AdShowFailedLogTask implements Runnable {
    public final x5_2 controller;
    public final IronSourceError error;
    public final AdInfo adInfo;

    /**
     * Creates a new task to log the onAdShowFailed callback.
     *
     * <h2>Parameters</h2>
     * <ul>
     *   <li>{@code call} - The {@link x5_2} instance</li>
     *   <li>{@code errorData} - The {@link IronSourceError} instance</li>
     *   <li>{@code adInfoData} - The {@link AdInfo} data</li>
     * </ul>
     */
    public AdShowFailedLogTask(x5_2 call, IronSourceError errorData, AdInfo adInfoData) {
        this.controller = call;
        this.error = errorData;
        this.adInfo = adInfoData;
    }

    @Override
    public void run() {
        if (controller.d != null) {
            // if `adInfo` is null, the controller's fallback object is used
            AdInfo adInfoData = adInfo != null ? adInfo : controller.a;
            // The error must be non-null, since getErrorMessage is called on it without a check.
            IronLog.CALLBACK.info("onAdShowFailed() adInfo = " + adInfoData + ", error = " + error.getErrorMessage());
        }
    }
}
