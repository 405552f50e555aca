package ads.tasks;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.x5_2;

import logging.CallbackLogger;

/**
 * Logs onAdClosed like AdClosedLogTask, but the guard is the controller's field c instead of d.
 */
public final class AdClosedFallbackLogTask implements Runnable {
    public final x5_2 controller;
    public final AdInfo adInfo;

    /**
     * Creates a new task to log the onAdClosed callback.
     *
     * <h2>Parameters</h2>
     * <ul>
     *   <li>{@code call} - The {@link x5_2} instance</li>
     *   <li>{@code adInfoData} - The {@link AdInfo} data</li>
     * </ul>
     */
    public AdClosedFallbackLogTask(x5_2 call, AdInfo adInfoData) {
        this.controller = call;
        this.adInfo = adInfoData;
    }

    @Override
    public void run() {
        if (controller.c != null) {
            // if `adInfo` is null, the controller's fallback object is used
            AdInfo adInfoData = adInfo != null ? adInfo : controller.a;
            CallbackLogger.logWithAdInfo(new StringBuilder("onAdClosed() adInfo = "), adInfoData, IronLog.CALLBACK);
        }
    }
}
