package ads.tasks;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

/**
 * Runnable that passes the instance id and a failure message to the callback; the stored listener
 * is never called here.
 */
public final class BannerLoadFailedTask implements Runnable {
    public final ISDemandOnlyBannerListener listener;
    public final IronSourceError error;
    public final com.ironsource.e1_2 demandOnlyCallback;
    public final String instanceId;

    /**
     * Creates a new task to report a banner load failure.
     *
     * <h2>Parameters</h2>
     * <ul>
     *   <li>{@code call} - The {@link com.ironsource.e1_2} instance</li>
     *   <li>{@code id} - The ID of the ad unit</li>
     *   <li>{@code errorData} - The {@link IronSourceError} instance describing the error</li>
     *   <li>{@code bannerListener} - The banner listener instance</li>
     * </ul>
     */
    public BannerLoadFailedTask(com.ironsource.e1_2 call, String id, IronSourceError errorData, ISDemandOnlyBannerListener bannerListener) {
        this.demandOnlyCallback = call;
        this.instanceId = id;
        this.error = errorData;
        this.listener = bannerListener;
    }

    @Override
    public void run() {
        // The error must be non-null, or getErrorMessage throws NullPointerException.
        final String message = "onBannerAdLoadFailed() error = " + error.getErrorMessage();
        // The arguments are the instance id first, then the message.
        demandOnlyCallback.a(instanceId, message);
    }
}
