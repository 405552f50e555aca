package ads.tasks;

import com.ironsource.k4_2;
import com.ironsource.mediationsdk.logger.IronLog;

/**
 * Runnable that logs the expiry of loaded ads and then calls b on the holder's field c.
 */
public final class ExpiredAdsTask implements Runnable {
    public final k4_2 adsHolder;

    /**
     * Creates a new task that handles the expiry of loaded ads.
     *
     * <h2>Parameters</h2>
     * <ul>
     *   <li>{@code loadedAdsMap} - The {@link k4_2} instance</li>
     * </ul>
     */
    public ExpiredAdsTask(k4_2 loadedAdsMap) {
        this.adsHolder = loadedAdsMap;
    }

    @Override
    public void run() {
        IronLog.INTERNAL.verbose("loaded ads are expired");

        com.ironsource.i_2 ads = this.adsHolder.c;
        // A null field c is skipped, so only the log line is written.
        if (ads != null) {
            ads.b();
        }
    }
}
