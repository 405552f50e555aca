package ads.tasks;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.x5_2;

import logging.CallbackLogger;

/**
 * Logs the onAdClicked callback, only while the controller's field d is set.
 */
public final class AdClickedLogTask implements Runnable {
    public final x5_2 controller;
    public final AdInfo adInfo;

    /**
     * Creates a new task to log the onAdClicked callback.
     *
     * <h2>Parameters</h2>
     * <ul>
     *   <li>{@code call} - The {@link x5_2} instance</li>
     *   <li>{@code adInfoData} - The {@link AdInfo} data</li>
     * </ul>
     */
    public AdClickedLogTask(x5_2 call, AdInfo adInfoData) {
        this.controller = call;
        this.adInfo = adInfoData;
    }

    @Override
    public void run() {
        if (controller.d != null) {
            // if `adInfo` is null, the controller's fallback object is used
            AdInfo adInfoData = adInfo != null ? adInfo : controller.a;
            CallbackLogger.logWithAdInfo(new StringBuilder("onAdClicked() adInfo = "), adInfoData, IronLog.CALLBACK);
        }
    }
}
