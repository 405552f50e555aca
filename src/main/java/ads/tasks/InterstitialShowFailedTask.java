package ads.tasks;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.x5_2;

/**
 * Runnable that reports a failed interstitial show with its error message, only when the
 * controller's field b is non-null.
 */
public final class InterstitialShowFailedTask implements Runnable {
    public final x5_2 controller;
    public final IronSourceError error;

    /**
     * Creates a new task to report a failed interstitial show attempt.
     *
     * <h2>Parameters</h2>
     * <ul>
     *   <li>{@code controller} - The {@link x5_2} instance</li>
     *   <li>{@code errorData} - The {@link IronSourceError} instance describing the error</li>
     * </ul>
     */
    public InterstitialShowFailedTask(x5_2 controller, IronSourceError errorData) {
        this.controller = controller;
        this.error = errorData;
    }

    @Override
    public void run() {
        if (controller.b != null) {
            // The error must be non-null here, or getErrorMessage throws NullPointerException.
            x5_2.b(controller, "onInterstitialAdShowFailed() error=" + error.getErrorMessage());
        }
    }
}
